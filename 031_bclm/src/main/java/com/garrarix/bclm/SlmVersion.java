/*
 * Exposes the release version and PA number as shared static string constants.
 */
package com.garrarix.bclm;

public class SlmVersion {
    public final static String version = "7.0.0.6";
    public final static String PAnumber = "PA.3359";

    @SuppressWarnings("unused")
	private static final String sVersId = "SLM version: " + version;
}
