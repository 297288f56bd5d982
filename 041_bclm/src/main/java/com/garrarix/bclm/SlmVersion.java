/*
 * Public string constants hold the version text; a private one adds a label prefix.
 */
package com.garrarix.bclm;

public class SlmVersion {
    public static final String version="7.1.0.4";
    public static final String PAnumber="PA.4097.32-bit";
    private static final String sVersId="SLM version: " + version;
} // class SlmVersion
