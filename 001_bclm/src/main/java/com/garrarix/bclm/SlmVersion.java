package com.garrarix.bclm;

/**
 * Version information of the SLM client.
 */

public class SlmVersion
{
	/**
	 * This is kept in step with version by hand.
	 */
	private static final String sVersId = "SLM version: 7.4.0.3";

	/**
	 * Version of the software
	 */
	public static final String version =		"7.4.0.3";

	/**
	 * PA number of the software
	 */
	public static final String PAnumber =		"PA.4821.64-bit";
}
