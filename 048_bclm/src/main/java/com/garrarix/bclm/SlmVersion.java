package com.garrarix.bclm;

/**
 * Version information of the SLM package
 */
public class SlmVersion {

/**
 * Constants for version report
 */
    public static final String version  = "7.4.0.5";  // SLM version
    /**
     * Constant value is inlined into callers, so changing it requires recompiling them.
     */
    public static final String PAnumber = "PA.4919.32-bit";  // package number
/**
 * readonly member
 */
    private static final String sVersId = "SLM version: " + version;
}
