package com.garrarix.bclm;

/**
 * SlmVersion.java
 * Implements the <code>SlmVersion</code> class. The release number of BCLM is specified here.
 */
public class SlmVersion {
	/**
	 * Edit this literal to change the release number; sVersId derives from it.
	 */
	public static final String version = "7.5.0.2";
	private final static String sVersId = "SLM version: " + SlmVersion.version;
	public final static String PAnumber = "PA.5253.64-bit";
}
