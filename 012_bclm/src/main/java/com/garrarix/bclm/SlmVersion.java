/*
 * Holds fixed build identifier strings as public constants.
 */
package com.garrarix.bclm;

public class SlmVersion {

    private final static String sVersId = "SLM version: 7.5.0.2";

    /**
     * Constant literal, so other classes copy its value when compiled.
     */
    public static final String version  = "7.5.0.2";
    public static final String PAnumber = "PA.5254.64-bit";
}
