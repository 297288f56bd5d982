package com.garrarix.bclm;

/**
 * The SlmVersion class contains all the version information:
 * 1. The SLM version.
 * 2. PA number of the release
 */
public class SlmVersion {
    
    /** The version of SLM */
    private static final  String sVersId="SLM version: 7.5.0.5";
    
    /** The version of SLM (public) */
    public final static  String version="7.5.0.5";
    
    /** PA number */
    public final static  String PAnumber="PA.5635.64-bit";
}
