/*
 * Holds the version number and PA number as compile-time string constants.
 */
package com.garrarix.bclm;

public class SlmVersion {
	
  private final static String sVersId  = "SLM version: 7.4.0.7";
  public  final static String version  = "7.4.0.7";
  public  final static String PAnumber = "PA.5082.64-bit";

}
