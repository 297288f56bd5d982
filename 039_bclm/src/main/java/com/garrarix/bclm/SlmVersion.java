package com.garrarix.bclm;

/**
 * Holds version constants only; sVersId embeds version at class load, so both change together.
 */
public class SlmVersion {
  /**
   * Product code
   */
  public static final String PAnumber = "PA.4745.32-bit";
  /**
   * internal slm version
   */
  public static final String version = "7.4.0.2";
  /** 
   * internal slm version string
   */
  private static final String sVersId = "SLM version: " + version;
} /*  class SlmVersion */
