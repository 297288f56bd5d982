package com.garrarix.bclm;

/**
 * An exception for Slm problems.
 * 
 */
public class SlmLicenseException	extends Exception
{
	/// Output message
	private String message = null;

	/// Function where the exception happened
	private String function =null;

	/// Message number
	private int iError;

	/**
	 * Sets up the constructor with the correct information.
	 * @param function The name of the function  that throws the exception
	 * @param err The SlmError code of the difficulties that occurred
	 * @param message The description of the difficulties that occurred
    */
	public SlmLicenseException( String function, int err, String message )
	{
		this.function = function;

		iError = err;

		this.message = message;
		// With no message given, the text is looked up from the error code.
		if ( this.message == null )  this.message = BclmImpl.BclmError2String( iError );
	}

	/**
	 * Calls the other constructor with values
	 * @param function The name of the function  that throws the exception
	 * @param err The SlmError code of the difficulties that occurred
	 */
	public SlmLicenseException( String function, int err )
	{
		this( function, err, null );
	}

	/**
	* @return The error code of the message.
	*/
	public int getError()
	{
		return iError;
	}

	/**
	* @return The error message.
	*/
	@Override
	public String getMessage()
	{
		// The function name is put in front only when one was given.
		if ( function == null ) return message;

		return function + ": " + message;
	}
}
