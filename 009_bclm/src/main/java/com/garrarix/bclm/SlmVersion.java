/*
 * Exposes fixed SLM version identification strings as compile-time constants.
 */
package com.garrarix.bclm;

public class SlmVersion
{
    private static final String sVersId = "SLM version: 7.4.0.4";

    /**
     * Repeats the number inside sVersId, without its label.
     */
    public static final java.lang.String version  = "7.4.0.4";
    public static final java.lang.String PAnumber = "PA.4866.32-bit";
}
