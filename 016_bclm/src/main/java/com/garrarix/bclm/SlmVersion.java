/*
 * Holds fixed version strings as constants for other code to read.
 */
package com.garrarix.bclm;

public class SlmVersion {
	private final static String sVersId 	= "SLM version: 7.5.0.8";
	/**
	 * Callers copy these constants in at compile time, so changing one requires recompiling them.
	 */
	public final static String version = "7.5.0.8";
	public final static String PAnumber 	= "PA.5904.64-bit";
}  //-- end slmVersion
