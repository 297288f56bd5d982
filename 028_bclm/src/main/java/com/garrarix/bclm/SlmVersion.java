/*
 * Holds version identifier strings as public constants for other code to read.
 */
package com.garrarix.bclm;

public class SlmVersion {
	public static final String version     = "7.1.0.4";
	public static final String PAnumber = "PA.3905.32-bit";
	/**
	 * Built from version at compile time, so it always matches.
	 */
	private static final String sVersId =	"SLM version: " + version;
}
