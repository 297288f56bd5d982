/*
 * Holds the SLM version and PA number as public string constants.
 */
package com.garrarix.bclm;

public class SlmVersion
{
    public static final String version = "7.3.0.1";
    public static final String PAnumber = "PA.4344.32-bit";

    /**
     * Prefixes the version constant with a label when the class is initialized.
     */
    private static final String sVersId = ( "SLM version: " + version );

} // END CLASS DEFINITION SlmVersion
