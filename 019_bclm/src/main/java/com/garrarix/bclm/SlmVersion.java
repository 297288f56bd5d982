package com.garrarix.bclm;

//////////////////////////////////////////////////////////////////////////////
//
//
//   File           : SlmVersion.java
//
//   Description    : SLM Client Version
//
//////////////////////////////////////////////////////////////////////////////

public class SlmVersion {
    /**
     * SLM Client version number
     */
    public static final String version = "7.0.0.8";

    /**
     * SLM version string
     */
    private static final String sVersId = "SLM version: " + version;

    /**
     * Problem Area no.
     */
    public static final String PAnumber="PA.3443";
}
