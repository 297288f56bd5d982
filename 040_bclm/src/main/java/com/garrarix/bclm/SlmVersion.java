package com.garrarix.bclm;

/**
 * Description:
 * This class holds the SLM jar version as a String
 */

public class SlmVersion {
	
	/**
	 * Repeats the number in version; update both together.
	 */
	private static final String sVersId = "SLM version: 7.4.0.5";
	
	/**
	 * Constant is inlined into callers at compile time; rebuild them after changes.
	 */
	public final static String version = "7.4.0.5";

	public final static String PAnumber = "PA.4923.32-bit";
}
