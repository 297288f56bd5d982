package com.garrarix.bclm;

/**
 * This class contains the version number of the Java Slm API.
 */
public class SlmVersion {
    /** Version as a string. */
	public static final String version  = "7.3.0.1";
    /** PA number as a string. */
	public static final String PAnumber = "PA.4348.32-bit";
    /** Complete version identifier. */
	private static final String sVersId = "SLM version: " + version;
}
