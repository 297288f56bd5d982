/*
 * Holds constant version texts; the labelled identifier is built from the shared version number.
 */
package com.garrarix.bclm;

public class SlmVersion {
    // Generic bclm version number texts
    public static final String version = "7.4.0.4";
    /**
     * Concatenated from version, so the label always carries the same number.
     */
    private static final String sVersId = "SLM version: " + version;
    public static final String PAnumber = "PA.4870.64-bit";
}
