package com.garrarix.bclm;

public class BclmAppl {
	private boolean debug = false;

	/**
	 * Get version of the shared library
	 *
	 * @return Version number of the shared library
	 * @see BclmImpl#getVersion
	 */

	public static int getVersion() {
		return BclmImpl.getVersion();
	}

	/**
	 *  Set debug flag on or off
	 */

	public void setDebug(boolean val) {
		// The message is printed only if debugging was already on, so switching it on is silent
		// and switching it off is still logged.
		if (debug)
			System.out.println("Calling BclmAppl.setDebug with " + val);
		debug = val;
		// The native side gets the new value too, so both layers keep the same debug state.
		BclmImpl.setDebug(debug);
	}

	/**
	 *  Return debug flag
	 *
	 * @return Return the value of the debug flag
	 */

	public boolean getDebug() {
		if (debug)
			System.out.println("Calling BclmAppl.getDebug for " + debug);
		return debug;
	}

	/**
	 * Inhibit the call of the init method
	 *
	 * Just to inhibit that this class is run as an applet (the init
	 * method will print a message and exit).
	 *
	 * @see BclmImpl 
	 */

	public static void init() {
		// Exits the whole JVM with status 1, which also ends any host process running this class.
		System.out.println( "This class should not be run as an applet!" );
		System.exit( 1 );
	}


	/**
	 * Inhibit the running of this class from the command line
	 *
	 * Just to inhibit that the test driver runs this class
	 * from the command line (the main method will print a message and 
	 * exit the test Java client).
	 *
	 * @see BclmImpl 
	 */

	public static void main( String[] argv ) {	
		System.out.println( "This class should not be run as a stand alone program!" );
		System.exit( 1 );
	}

	/**
	 * Check if the client machine is BCLM/SLM enabled
	 *
	 * @param appName Name of the application
	 * @param error Result of the action (in string format)
	 * @return BCLM/SLM Error code
	 * @see BclmImpl#BclmInit
	 */

	public static int BclmInit( String appName, StringRef error ) {
		// All license calls go straight to BclmImpl; results come back through the StringRef and
		// LongRef holders, and the returned int is the BCLM/SLM error code.
		return BclmImpl.BclmInit( appName, error );
	}

  
	/**
	 * Request (time based) BCLM license
	 *
	 * @param productId Unique key identifying product feature to request license for
	 * @param userName Name of user requesting license
	 * @param desktopName Name of desktop machine requesting license
	 * @param licenseId Unique key identifying requested license product instance (if granted)
	 * @param confirmTime Time to be used by confirm (before license is automatically released)
	 * @param userType Type of requesting user
	 * @param daysLeft Number of days license still to be valid
	 * @return BCLM/SLM Error code
	 * @see BclmImpl#BclmRequestLicense
	 */

	public static int BclmRequestLicense( long productId,
					String userName,
					String desktopName,
					StringRef licenseId,
					LongRef confirmTime,
					LongRef userType,
					LongRef daysLeft ) {
		// licenseId, confirmTime, userType and daysLeft are outputs filled in by the call; their
		// values only mean something when the returned code reports success.
		return BclmImpl.BclmRequestLicense( productId,
				userName,
				desktopName,
				licenseId,
				confirmTime,
				userType,
				daysLeft );
	}


	/**
	 * Release (time based) BCLM license
	 *
	 * @param licenseId Unique key identifying license to release
	 * @return BCLM/SLM Error code
	 * @see BclmImpl#BclmReleaseLicense
	 */

	public static int BclmReleaseLicense( String licenseId ) {
		return BclmImpl.BclmReleaseLicense( licenseId ) ;
	}

	/**
	 * Confirm (time based) BCLM license
	 *
	 * @param licenseId Unique key identifying license to confirm
	 * @param daysLeft Number of days still to be valid
	 * @return BCLM/SLM Error code
	 * @see BclmImpl#BclmConfirmLicense
	 */

	public static int BclmConfirmLicense( String licenseId, LongRef daysLeft ) {
		// daysLeft is an output holder, updated by the call.
		return BclmImpl.BclmConfirmLicense( licenseId, daysLeft );
	}

	/**
	 * Method to intrepret the BCLM error code
	 *
	 * Returns the errorCode as a string.
	 *
	 * @param errCode The error code to be converted.
	 * @return The error code as a string.
	 * @see BclmImpl#BclmError2String 
	 */

	public static String BclmError2String( int errCode ) {
		// Takes a code returned by any of the methods here and gives its text.
		return BclmImpl.BclmError2String( errCode );
	}

	/**
	 * Retrieve details of this customer
	 *
	 * @param custName Name to use in license system
	 * @param custCode Unique code identifying customer (and product)
	 * @param custNumber Customer number
	 * @return BCLM/SLM error code
	 * @see BclmImpl#BclmCustomerData
	 */

	public static int BclmCustomerData( StringRef custName, StringRef custCode, StringRef custNumber ) {
		return BclmImpl.BclmCustomerData( custName, custCode, custNumber );
	}

	/**
	 * Set the SLM server ID to be used in licensing
	 *
	 * @param productId Product identifier
	 * @param serverId SLM server ID 
	 * @return BCLM/SLM error code
	 * @see BclmImpl#BclmSetServerId
	 */

	public static int BclmSetServerId( long productId, long serverId ) {
		return BclmImpl.BclmSetServerId( productId, serverId );
	}

	/**
	 * Retrieve the SLM server ID used in licensing
	 *
	 * @param productId Product identifier
	 * @param serverId SLM server ID
	 * @return BCLM/SLM error code
	 * @see BclmImpl#BclmGetServerId
	 */

	public static int BclmGetServerId( long productId, LongRef serverId ) {
		return BclmImpl.BclmGetServerId( productId, serverId );
	}
}
