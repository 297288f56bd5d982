/*
 * Exposes fixed version text as static constants for other code to read.
 */
package com.garrarix.bclm;

public class SlmVersion {
    // Version information

    private final static String sVersId = "SLM version: 7.1.0.4";

    /**
     * Matches the number inside sVersId, so change both together.
     */
    public final static String version = "7.1.0.4";
    public final static String PAnumber = "PA.3907.32-bit";
}
