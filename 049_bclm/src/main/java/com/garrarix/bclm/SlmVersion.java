package com.garrarix.bclm;

/**
*
*  This class makes available version information to Java applications.
*/
public class SlmVersion
{

/** SLM version identifier. */
    final private static String sVersId = "SLM version: 7.5.0.2";

/** SLM version. */
    final public static String version = "7.5.0.2";

/** PA number */
    final public static String PAnumber = "PA.5255.64-bit";
}
