/*
 * Holds version text and an identifier as compile-time string constants.
 */
package com.garrarix.bclm;

public class SlmVersion {
	private static final String sVersId="SLM version: 7.0.0.8";
	public static final String version="7.0.0.8";
	public final static String PAnumber="PA.3440";
}
