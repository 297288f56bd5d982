/*
 * Publishes fixed version identifiers as static string constants.
 */
package com.garrarix.bclm;

public class SlmVersion {
   public static final String version  = "7.0.0.8";
   public static final String PAnumber = "PA.3441" ;
   /**
    * Both parts are constants, so this combined string is fixed at compile time.
    */
   @SuppressWarnings("unused") private static final String sVersId =
      "SLM version: " + version;
}
