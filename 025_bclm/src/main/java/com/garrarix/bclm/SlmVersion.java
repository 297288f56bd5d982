/*
 * Holds the SLM version and PAnumber as compile-time string constants for other code.
 */
package com.garrarix.bclm;

public class SlmVersion {
	
	private final static String sVersId = "SLM version: 7.3.0.2";
	
	public static final String version = "7.3.0.2";  
	public static final String PAnumber = "PA.4425.32-bit";

} /* SlmVersion */
