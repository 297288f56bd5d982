/*
 * Holds constant SLM version strings, readable without creating an instance.
 */
package com.garrarix.bclm;

public class SlmVersion {
static private final String sVersId = "SLM version: 7.4.0.2";
static public final String version = "7.4.0.2";
static public final String PAnumber = "PA.4747.32-bit";
}
