package com.garrarix.bclm;

/**
 * Implements the SLM-version of the package
 */
public class SlmVersion
{
  /**
   * Private and never read in this class; holds the same version number as the public field.
   */
  private static final String sVersId = "SLM version: 7.0.0.6";
  public static final String  version = "7.0.0.6";
  public static final String  PAnumber = "PA.3356";
};
