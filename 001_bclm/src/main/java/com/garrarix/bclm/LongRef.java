/*
 * Mutable holder for a long that works as an output parameter: a native call or callee writes into
 * it, and the caller reads the result afterwards.
 */
package com.garrarix.bclm;

  /**
   * Class to contain a reference to a "long" value, necessary to mimic call by reference
   */

public class LongRef
{
    
  private static final boolean DEBUG = false;
  
  /**
   * Public so the native side and callers can read or write it directly, without the getter and
   * setter.
   */
  public long value; // Pointer C equivalent

  
  //----------------------------------------------------------------------------------------------------------------------------
  
  public LongRef()
  {
    value = 0;
  }

  
  //----------------------------------------------------------------------------------------------------------------------------

  
  public LongRef(long initValue)
  {
    this.value = initValue;
  }

  
  //----------------------------------------------------------------------------------------------------------------------------

  
  public LongRef(LongRef longRef)
  {
    // Copies the current value once; after that the two holders change independently, and a null
    // argument throws NullPointerException.
    value = longRef.getValue();
  }

  
  //----------------------------------------------------------------------------------------------------------------------------

  
  public long getValue()
  {
    return value;
  }

  
  //----------------------------------------------------------------------------------------------------------------------------

  
  public void setValue(long newValue)
  {
    value = newValue;
  }
}
