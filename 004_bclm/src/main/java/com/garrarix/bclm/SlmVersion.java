package com.garrarix.bclm;

/**
  * SlmVersion -  SLM version
  */
public class SlmVersion
{
    public static final String version   = "7.5.0.8";
    public static final String PAnumber  = "PA.5907.64-bit";  // PA number + bit

    /**
     * Built from version at class init, so both strings always match.
     */
    private static final String sVersId = "SLM version: " + version;
}
