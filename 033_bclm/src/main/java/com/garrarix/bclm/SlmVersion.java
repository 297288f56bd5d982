package com.garrarix.bclm;

/**
 * \en @class So far just reports the version. \~english Reports the version, that
 * is "7.4.0.3"
 */

public class SlmVersion {

	/**
	 * Compile-time constant, so callers inline it; recompile them after changing it.
	 */
	public static final String version = "7.4.0.3";
	public static final String PAnumber = "PA.4820.32-bit";

	/**
	 * Built from version at compile time, so it follows that value.
	 */
	private static final String sVersId = "SLM version: " + version;

}
