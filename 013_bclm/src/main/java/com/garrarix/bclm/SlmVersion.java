package com.garrarix.bclm;

//--------------------------------------------------------------------------------------------------
/**
* The Version of the source
* <br>
* A anchor string is added to the source which can be searched for. The version number
* is placed in this string.
*
*/
public class SlmVersion
{
    private static final String sVersId =   "SLM version: 7.4.0.6";
    /**
     * Callers copy this compile-time constant into their own classes, so recompile them after
     * changing it.
     */
    public final static String  version =   "7.4.0.6";
    public final static String  PAnumber =  "PA.5040.64-bit";
}
