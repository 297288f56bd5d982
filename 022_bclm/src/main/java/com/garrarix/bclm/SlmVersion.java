/*
 * Exposes the build's version and PA identifier as public static string constants.
 */
package com.garrarix.bclm;

public class SlmVersion 
{
    public static final String version  = "7.3.0.2";
    public static final String PAnumber = "PA.4424.32-bit";

    private static final String sVersId =
        "SLM version: 7.3.0.2" ;
}
