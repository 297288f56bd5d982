/*
 * Publishes fixed version and PAnumber strings as compile-time constants for other classes.
 */
package com.garrarix.bclm;

public class SlmVersion
{
   public static final String version = "7.1.0.4";
   public static final String PAnumber = "PA.3912.32-bit";

   @SuppressWarnings("unused")
   private static final String sVersId = "SLM version: " + version;
}
