/*
 * Holds version identifiers as static string constants, with no behavior.
 */
package com.garrarix.bclm;

public class SlmVersion {
	private static final String sVersId 	=  "SLM version: 7.0.0.8";
	/**
	 * Public constant strings are inlined into callers, so changes need recompilation.
	 */
	public static final String version 		=  "7.0.0.8";
	public static final String PAnumber 	=  "PA.3445";


};
