package com.garrarix.bclm;

/**
 * The class SlmVersion can be used 
 * to maintain the software version of the
 * application.
 *
 */
public class SlmVersion {

    public static final String version    = "7.0.0.6";
    public static final String PAnumber   = "PA.3357";
    /**
     * Compile-time constant built from version, so it always matches it.
     */
    private static final String sVersId   = "SLM version: " + version;

}
