/*
 * Holds fixed version constants; sVersId prefixes the version with a label.
 */
package com.garrarix.bclm;

public class SlmVersion {
   public static final String version = "7.5.0.6";
   public static final String PAnumber = "PA.5683.64-bit";
   private static final String sVersId = "SLM version: "+version;
}
