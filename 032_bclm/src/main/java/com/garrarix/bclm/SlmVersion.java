/*
 * Exposes fixed version identifiers as static constants, so callers need no instance.
 */
package com.garrarix.bclm;

public class SlmVersion {
	
    private static final String sVersId = "SLM version: " + "7.5.0.6";
	
	public static final String version = "7.5.0.6";
	
	public static final String PAnumber = "PA.5685.64-bit";
	
}
