package com.garrarix.bclm;

/**
 * This class keeps track about the latest supported SLM version.
 */
public class SlmVersion 
{
/**
 * Unread within this class, and private, so only this class could read it.
 */
private final static String sVersId = "SLM version: 7.2.0.4"; // The last supported SLM version
/**
 * Public compile-time constant; other classes may inline it when compiled.
 */
public final static String version  = "7.2.0.4";     // The last supported SLM version
public final static String PAnumber = "PA.4220.32-bit"; // Last Product Approval number
}
 // class
