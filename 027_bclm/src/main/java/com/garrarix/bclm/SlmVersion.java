package com.garrarix.bclm;

/**
 * Version information for SLM
 */
public class SlmVersion 
{
    /* Indicate SLM version */
    public static final String version = "7.0.0.6";
    public static final String PAnumber = "PA.3360";
    /**
     * Constant built from version, so the two always stay in step.
     */
    private static final String sVersId = "SLM version: " + version;
}
