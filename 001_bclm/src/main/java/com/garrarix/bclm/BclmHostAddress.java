/*
 * Mutable holder for a server host name and port, defaulting to "localhost" and 6005; the
 * constructors and setters copy the host name into a new String, and getHostName returns a copy.
 */
package com.garrarix.bclm;

public class BclmHostAddress
{
	private final static boolean DEBUG = false;
	private final static int DEFAULT_PORT = 6005;
	/**
	 * Both fields are public, so they can be written directly without going through the setters.
	 */
	public String hostName;
	public int portNumber;
	
	public BclmHostAddress ()
	{
		hostName = new String("localhost");
		portNumber = DEFAULT_PORT;
	}
	
	public BclmHostAddress ( String newHostName )
	{
		hostName = new String(newHostName);
		portNumber = DEFAULT_PORT;
	}
	
	public BclmHostAddress ( String newHostName, int newPortNumber )
	{
		hostName = new String(newHostName);
		portNumber = newPortNumber;
	}
	
	public String getHostName () 
	{
		return new String( hostName );
	}
	
	public void setHostName ( String newHostName )
	{
		hostName = new String( newHostName );
	}

	public int getPortNumber ()
	{
		return portNumber;
	}
	
	public void setPortNumber ( int newPortNumber )
	{
		portNumber = newPortNumber;
	}
	
	public void setBclmHostAddress ( String newHostName, int newPortNumber )
	{
		hostName = new String( newHostName );
		portNumber = newPortNumber;
	}

}
