/*
 * Holds fixed version identifier strings as public static constants for other code to read.
 */
package com.garrarix.bclm;

public class SlmVersion {

    public static final String version = "7.4.0.2";

    private static final String sVersId = "SLM version: " + version;

      public static final String PAnumber = "PA.4748.32-bit";

}
