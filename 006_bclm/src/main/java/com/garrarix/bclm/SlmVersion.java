/*
 * Holds version identifiers as string constants, two of them public.
 */
package com.garrarix.bclm;

public class SlmVersion {
    private final static String sVersId = "SLM version: 7.0.0.8";
    public final static String version = "7.0.0.8";
    public final static String PAnumber = "PA.3442";
}
