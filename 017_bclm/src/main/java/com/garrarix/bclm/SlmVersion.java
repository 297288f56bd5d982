package com.garrarix.bclm;

public class SlmVersion 
{
	/**
	 * Referencing version before its declaration works only while version stays a compile-time
	 * constant.
	 */
	private final static String sVersId = "SLM version: " + SlmVersion.version; 
	public final static String version = "7.1.0.2";
	public final static String PAnumber="PA.3585";
}
