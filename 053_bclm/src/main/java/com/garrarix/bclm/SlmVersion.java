/*
 * Holds constant version identifier strings; the class has no behaviour.
 */
package com.garrarix.bclm;

public class SlmVersion
{

	private final static String sVersId = "SLM version: 7.5.0.9";

	public final static String version = "7.5.0.9";

	public final static String PAnumber = "PA.6239.64-bit";
}
