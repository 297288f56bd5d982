/*
 * Holds fixed version strings as constants.
 */
package com.garrarix.bclm;

public class SlmVersion {

	public static final String PAnumber = "PA.4918.32-bit";
	private static final String sVersId = "SLM version: 7.4.0.5";

	/**
	 * Compile-time constant, so callers inline it; recompile them after changes.
	 */
	public static final String version = "7.4.0.5";
};
