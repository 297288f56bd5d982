/*
 * Holds fixed version identifiers as static string constants.
 */
package com.garrarix.bclm;

public class SlmVersion
{
    static private final String sVersId = "SLM version: 7.1.0.2";
    /**
     * Compile-time constants get inlined, so dependent classes need recompiling after changes.
     */
    static public final String version = "7.1.0.2";
    static public final String PAnumber = "PA.3586";
}
