/*
 * Holds fixed version strings as static constants for other code.
 */
package com.garrarix.bclm;

public class SlmVersion {
	private static final String	sVersId		= "SLM version: 7.4.0.1";
	public static final String	version		= "7.4.0.1";
	public static final String	PAnumber	= "PA.4660.32-bit";
};
