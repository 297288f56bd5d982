/*
 * Holds the public version constants and a private labelled version string.
 */
package com.garrarix.bclm;

public class SlmVersion
{
	public static final String version = "7.4.0.3";
	public static final String PAnumber = "PA.4817.32-bit";
	/**
	 * Both parts are constants, so Java joins them at compile time.
	 */
	private static final String sVersId = "SLM version: " + version;
}
