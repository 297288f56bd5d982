/*
 * Publishes fixed version strings as constants; the empty constructor keeps no state.
 */
package com.garrarix.bclm;

public class SlmVersion {
    
    private static final String sVersId = "SLM version: 7.4.0.1";
    /**
     * Repeats the number inside the private label above.
     */
    public  static final String version= "7.4.0.1";
    public  static final String PAnumber= "PA.4662.32-bit";

    public SlmVersion() {
    }
        
}
