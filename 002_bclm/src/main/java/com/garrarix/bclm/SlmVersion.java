/*
 * Holds fixed version and PA identifier strings as compile-time constants.
 */
package com.garrarix.bclm;

public class SlmVersion {
    private final static String sVersId = "SLM version: 7.3.0.1";

    public final static String version = "7.3.0.1";
    public final static String   PAnumber = "PA.4343";
}
