/*
 * Holds fixed version identifiers as public static string constants.
 */
package com.garrarix.bclm;

public class SlmVersion {

	public static final String version = "7.0.0.8";
	public static final String PAnumber = "PA.3447";

	/**
	 * Joins a label with version when the class initializes.
	 */
	private static final String sVersId = "SLM version: " + version;
}
