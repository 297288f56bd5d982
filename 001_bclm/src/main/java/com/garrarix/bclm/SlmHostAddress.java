package com.garrarix.bclm;

/**
 * This class acts as a wrapper class for a BclmHostAddress.
 */

public class SlmHostAddress 
{

	/// This is the BclmHostAddress class function that will actually do real work
	public BclmHostAddress		addr;

	/// Empty constructor
	public SlmHostAddress()
	{
		// addr is never null after any of the constructors, so the delegating getters can't fail
		// on it.
		addr = new BclmHostAddress();
	}

	/**
	 * Constructor with values
	 * @param newHostName host name of the SlmHostAdress
	 */
	public SlmHostAddress ( String newHostName )
	{
		// The port is left to BclmHostAddress's default.
		addr = new BclmHostAddress( newHostName );
	}
	
	/**
	 * Constructor with values
	 * @param newHostName host name of the SlmHostAdress
	 * @param newPortNumber port number of the SlmHostAdress
	 */
	public SlmHostAddress ( String newHostName , int newPortNumber )
	{
		// Builds the wrapped address with both host name and port.
		addr = new BclmHostAddress( newHostName , newPortNumber );
	}

	/**
	 * Returns the host name of the SlmHostAdress
	 * @return the host name of the SlmHostAdress
	 */
	public String getHostName()
	{
		// Reads from the shared addr, so changes made through SLM.ReturnServerFile show up here.
		return addr.getHostName();
	}
	
	/**
	 * Sets the host name of the SlmHostAdress
	 * @param newHostName host name for the SlmHostAdress
	 */
	public void setHostName(String newHostName)
	{
		addr.setHostName( newHostName );
	}
	
	/**
	 * Gets the port number of the SlmHostAdress
	 * @return the port number of the SlmHostAdress
	 */
	public int getPortNumber()
	{
		return addr.getPortNumber();
	}
	
	/**
	 * Sets the port number of the SlmHostAdress
	 * @param newPortNumber port number for in the SlmHostAdress
	 */
	public void setPortNumber(int newPortNumber)
	{
		addr.setPortNumber( newPortNumber );
	}
	
	/**
	 * Sets both the host name and the port number of the SlmHostAdress
	 * @param newHostName host name of the SlmHostAdress
	 * @param newPortNumber port number of the SlmHostAdress
	 */
	public void setHostAddress(String newHostName, int newPortNumber)
	{
		// Sets both values in one call on the wrapped address.
		addr.setBclmHostAddress( newHostName, newPortNumber );
	}
}
