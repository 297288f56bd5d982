/*
 * Exposes fixed version identifiers as public static string constants.
 */
package com.garrarix.bclm;

public class SlmVersion {

	private static final String sVersId = "SLM version: 7.1.0.4";

	public final static String version = "7.1.0.4";
	public final static String PAnumber = "PA.4096.32-bit";
}
