/*
 * Holds fixed version strings as static constants, read without creating an instance.
 */
package com.garrarix.bclm;

public class SlmVersion {
    private static final String sVersId = "SLM version: 7.4.0.6";
    public final static String version = "7.4.0.6";
    public final static String PAnumber = "PA.5037.64-bit";
}
