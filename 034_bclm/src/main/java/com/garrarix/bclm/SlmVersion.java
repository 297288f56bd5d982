package com.garrarix.bclm;

/**
 * Identification of the SLM version.
 */
public class SlmVersion {
    /**
     * The SLM version number.
     */
    public static final String version = "7.1.0.2";
    /**
     * Compile-time constant that callers inline, so recompile them when it changes.
     */
    public static final String PAnumber = "PA.3588";

    private static final String sVersId = "SLM version: "+version;
}
