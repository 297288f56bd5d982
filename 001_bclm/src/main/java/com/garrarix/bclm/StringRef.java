package com.garrarix.bclm;

/**
 * StringRef class that represents a string in C environment.
 */
public class StringRef
{
	private static final boolean DEBUG = false;
	public String value;
   
	/**
	 * Function to construct a new StringRef object.
	 */
	public StringRef()
	{
		// Starts as an empty string, never null, so getValue calls such as trim in SLM_Init are
		// safe when nothing was set.
		value = new String("");
	}
	/**
	 * Function to construct a new StringRef object.
	 *
	 * @param initValue initial string value for the StringRef object. 
	 */
	public StringRef(String initValue)
	{
		// A null initValue throws a NullPointerException here.
		value = new String(initValue);
	}
	
	/**
	 * Constructs a new StringRef object with the value of another StringRef.
	 * 
	 * @param stringRef StringRef object whose value is copied.
	 */
	public StringRef(StringRef stringRef)
	{
		value = new String(stringRef.getValue());
	}
	/**
	 * Function to retrieve the string value for this String reference object.
	 * 
	 * @return Stringref value.
	 */
	public String getValue()
	{
		// Returns a copy; the public value field can still be set directly.
		return new String(value);
	}
	
	/**
	 * Function to set the string value of the reference object.
	 *
	 * @param newValue value for the reference object to be set.
	 */
	public void setValue( String newValue )
	{
		// A null newValue throws a NullPointerException, so value can only become null by writing
		// the field.
		value = new String( newValue );
	}
}
