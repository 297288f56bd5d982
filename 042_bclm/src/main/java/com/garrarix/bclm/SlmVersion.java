/*
 * Exposes fixed version identifier strings as static constants; instances hold no state.
 */
package com.garrarix.bclm;

public class SlmVersion{
	private static final String sVersId = "SLM version: 7.1.0.4";
	public static final String version = "7.1.0.4";
	public static final String PAnumber = "PA.3922";
	
	public SlmVersion()
	{
	}
}
