package com.garrarix.bclm;

/**
 * <code>SlmVersion</code> class. This is a container for storing the version
 * string of the SLM product. Use the <code>version</code> constant to show
 * which SLM version the product utilizes.
 */
public class SlmVersion {
  /**
   * Repeats the value of version below, so both strings need to change together on an update.
   */
  private static final String sVersId = "SLM version: 7.4.0.1";
  /** Show which SLM version this application uses. */
  public final static String version = "7.4.0.1";

  /** Show which SLM PA Number this application uses. */
  public final static String PAnumber = "PA.4659.32-bit";

}
