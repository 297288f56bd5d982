package com.garrarix.bclm;

/**
 * This class acts as a wrapper class for all License Management
 * client Java functions.
 *
 * This class can not be run as an applet or a stand alone program.
 */

public class SLM
{
   /// set to TRUE for debugging output
	// <br>
	// Variable is accessible by using setDebug
   private boolean debug = false;
	
	/// Maximum number of servers
   public final static int MAX_SERVERS = 4;

	
   /**
    * This method returns the version of the SLM as a number.
    *
    * @return Version of the SLM
    */ 
   public static int getVersion()
   {
      // The number comes straight from BclmImpl; this wrapper adds nothing to it.
      return BclmImpl.getVersion();
   }


   /**
    * Sets the debug flag and passes it on to the BCLM layer.
    *
    * @param val	Boolean to set the debug data to
    */ 
   public void setDebug( boolean val )
   {
		// The trace uses the old flag, so only a switch from on to off is logged, never a switch
		// from off to on.
		if ( debug ) System.out.println( "Calling SLM.setDebug with " + val );
		debug = val;
		// The BCLM layer gets the same value, so both layers log or stay silent together.
		BclmImpl.setDebug( debug );
   }
  
  
   /**
    * Reads out the internal debug flag.
    *
    * @return	The result of the internal debug flag
    */ 
   public boolean getDebug() 
   {
		// Only logs when debugging is on, so this call never prints while debug is false.
		if ( debug ) System.out.println( "Calling SLM.getDebug -> " + debug );
		return debug;
   }


//---------------------------------------------------------------------------
///////////////////////////////////////////////////////////////////////////
//  Some housekeeping functions                                          //
///////////////////////////////////////////////////////////////////////////

   /**
    * Refuses to run this class as an applet and exits.
    */
   public static void init() 
   {
   	// Exits the whole JVM with status 1, so any host process that calls this ends too.
   	System.out.println( "This class should not be run as an applet!" );
   	System.exit( 1 );
   }
   
   
   /**
    * Refuses to run this class as a stand alone program and exits.
    * 
    * @param argv Command line arguments.
    */
   public static void main( String[] argv ) 
   {
   	// Same exit with status 1 as init; the class only works when called from other code.
   	System.out.println( "This class should not be run as a stand alone program!" );
   	System.exit( 1 );
   }
   

//---------------------------------------------------------------------------

   /**
    * Initialises the license management.
    * 
    * If an error occurs and the error StringRef is still empty, a description of the error is stored in it.
    * @param error	A StringRef in which a meaningful error message will be stored if any error occurs
    * @param appName	The name of the application
    * @return Error code
    */
   public static int SLM_Init( String appName, StringRef error ) 
   {
   	// Init has to run before the license calls; any non-zero result is an error code.
   	int iResult = BclmImpl.BclmInitMgmt( appName );
		// A message the caller already put in error is kept; only a blank or all-space value is
		// filled in. The error argument must not be null and must hold a non-null value.
		if ( iResult != SlmReturn.SLM_OKAY && error.getValue().trim().length() <= 0 )
      {
			// The text comes from the same table that Error2String uses.
			error.setValue( BclmImpl.BclmError2String( iResult ) );
		}
		return iResult;
   }

   
//---------------------------------------------------------------------------
///////////////////////////////////////////////////////////////////
//  Some functions which directly call the corresponding BCLM    //
//  function                                                     //
///////////////////////////////////////////////////////////////////


   /**
    * RequestLicense is called to start the session.
    * 
    * @param productId	The Software Type ID
    * @param userName Name of the user.
    * @param desktopName Name of the desktop.
    * @param licenseId A StringRef in which the license id is returned
    * @param daysLeft Number of days till license expiry.
    * @param userType	The type of user
    * @param confirmTime The time of the last confirmation.
    * @return Error code
    */
   public static int RequestLicense( long productId, String userName, String desktopName, StringRef licenseId, LongRef confirmTime, LongRef userType, LongRef daysLeft )
   {
      // The StringRef and LongRef arguments are outputs filled by BclmImpl; the order here
      // (confirmTime, userType, daysLeft) is not the order in the Javadoc.
      return BclmImpl.BclmRequestLicense( productId, userName, desktopName, licenseId, confirmTime, userType, daysLeft );
   }
   
   
   /**
    * ReleaseLicense stops the session and returns the resources to the license server. 
    * 
    * @param licenseId licenseId received from RequestLicense call
    * @return Error code
    */
   public static int ReleaseLicense( String licenseId )
   {
      // The licenseId must be the one given back by RequestLicense.
      return BclmImpl.BclmReleaseLicense( licenseId );
   }
   
   
   /**
    * Confirms that the license is still active. 
    *
    * @param licenseId licenseId received from RequestLicense call
    * @param daysLeft Number of days till license expiry.
    * @return Error code
    */
   public static int ConfirmLicense( String licenseId, LongRef daysLeft )
   {
      // daysLeft is an output, refreshed on each confirmation.
      return BclmImpl.BclmConfirmLicense( licenseId, daysLeft );
   }


   /**
    * Validates a licenseId for a product.
    *
    * @param licenseId licenseId received from RequestLicense call
    * @param productId	The Software Type ID
    * @return Error code
    */
   public static int ValidateLicense( String licenseId, long productId )
   {
      // Like RegisterProduct, this calls a BclmImpl method without the Bclm prefix.
      return BclmImpl.ValidateLicense( licenseId, productId );
   }
   
   
   /**
    * As the name suggests, this function returns a meaningful error message for the error code
    * which has been set as an argument.
    *
    * @param errCode Error Code
    * @return Error message
    */
   public static String Error2String( int errCode )
   {
   	return BclmImpl.BclmError2String( errCode );
   }
   
   
   /**
    * Gets customer data
    *
    * @param custName 	A StringRef containing the customer name
    * @param custCode 	A StringRef containing the customer code
    * @param custNumber A StringRef containing the customer number
    * @return Error code
    */
   public static int GetCustomerData( StringRef custName, StringRef custCode, StringRef custNumber )
   {
   	return BclmImpl.BclmCustomerData( custName, custCode, custNumber );
   }
   
   
//---------------------------------------------------------------------------
///////////////////////////////////////////////////////////////////
//  Management functions                                         //
///////////////////////////////////////////////////////////////////

	/**
	 * Sets the name and license information for the product. 
    *
    * @param productId	The Software Type ID
    * @param productName The name of the product.
    * @param productLicense The license information of the product.
    * @return Error code
    */
   public static int RegisterProduct( long productId, String productName, long productLicense )
	{
		// Goes straight to BclmImpl with no checks of its own.
		return BclmImpl.RegisterProduct( productId, productName, productLicense );
	}


   /**
    * @param serverId		The server ID
    * @param productId	The Software Type ID
    * @return Error code
    */
   public static int SetServerId( long productId, long serverId  )
	{
		// Binds the server to this productId; GetServerId reads it back.
		return BclmImpl.BclmSetServerId( productId, serverId );
	}


   /**
    * @param serverId		A LongRef in which the server ID is returned
    * @param productId	The Software Type ID
    * @return Error code
    */
	public static int GetServerId( long productId, LongRef serverId )
	{
		// serverId is an output filled for this productId.
		return BclmImpl.BclmGetServerId( productId, serverId );
	}


	/**
	 * Returns the array of Host addresses
 	* @param nHosts		A LongRef containing the number of correct Host Addresses in the array of SlmHostAddresses
	 * @param hosts	The array of Host Addresses; must hold exactly MAX_SERVERS entries
    * @return Error code
    */
	public static int ReturnServerFile( LongRef nHosts, SlmHostAddress[] hosts )
	{
		// The BCLM call needs a fixed array of MAX_SERVERS entries, e.g. 4, whatever count comes
		// back.
		BclmHostAddress[] arrHosts = new BclmHostAddress[MAX_SERVERS];

		// Checked before any element is touched, so a short or null array never throws here.
		if ( hosts == null || hosts.length != MAX_SERVERS ) return SlmReturn.SLM_BADARG;	
	
		for ( int iX = 0; iX < MAX_SERVERS; iX++ )
		{
			// Every entry must be filled, not just the first nHosts of them; an entry that is
			// itself null throws a NullPointerException instead of giving SLM_BADARG.
			if ( hosts[iX].addr == null ) 
				return SlmReturn.SLM_BADARG;
			
			// The BclmHostAddress objects are shared, not copied, so the call writes straight into
			// the caller's SlmHostAddress entries.
			arrHosts[iX] = hosts[iX].addr;
		}
		// Cleared first so the count reflects only this call; nHosts must not be null.
		nHosts.setValue( 0L );
		// On return nHosts holds how many of the 4 entries are valid.
		return BclmImpl.BclmReturnServerFile( nHosts, arrHosts );
	}


   /**
    * Stores new file data for the product.
    *
    * @param fileType	The type of file (f.e. a file key)
    * @param productId	The Software Type ID
    * @param fileData	The new file data
    * @return Error code
    */
	public static int NewFile( long fileType, long productId, String fileData )
	{
		// The length is taken from fileData, so a null fileData throws before BCLM is reached.
		return BclmImpl.BclmNewFile( fileType, productId, fileData, fileData.length() );
	}


   /**
    * Retrieves the file data for the product. 
    *
    * @param fileType	The type of file (f.e. a file key)
    * @param productId	The Software Type ID
    * @param fileBuf	A StringRef in which the file data will be returned
    * @return Error code
    */
   public static int GetFile( long fileType, long productId, StringRef fileBuf )
	{
		// A dummy length output; its value is thrown away after the call.
		LongRef lrArg = new LongRef( 0L );

		// fileBuf receives the data; the length in lrArg is never returned to the caller.
		return BclmImpl.BclmGetFile( fileType, productId, fileBuf, lrArg );
	}


//------------------------------------------------------------------------------------------------------------

	/**
	 * Activates a key.
	 *
	 * @param key	The file key
    * @return Error code
    */
	public static int Activate( String key )
	{
		// Passes the key to BCLM unchanged.
		return BclmImpl.BclmActivate( key );
	}


   /**
    * Gets the license information of a product.
    *
    * @param licenseType	A LongRef in which the license type is returned
    * @param productId	The Software Type ID
    * @param nLicenseOne	A LongRef in which the first license count is returned
    * @param nLicenseTwo	A LongRef in which the second license count is returned
    * @return Error code
    */
	public static int ProductLicense( LongRef licenseType, long productId, LongRef nLicenseOne, LongRef nLicenseTwo )
	{
		// All three LongRef arguments are outputs and must not be null.
		return BclmImpl.BclmProductLicense( licenseType, productId, nLicenseOne, nLicenseTwo );
	}


   /**
    * Gets the host ID
    *
    * @param host	The address of the Host
    * @param hostId			A LongRef containing the hostId
    * @return Error code
    */
	public static int GetHostId( SlmHostAddress host, LongRef hostId )
	{
		// host must not be null; only its BclmHostAddress is passed on.
		return BclmImpl.BclmGetHostId( host.addr, hostId );
	}


   /**
    * Monitors data
    *
    * @param host			The address of the Host
    * @param monitorType	The declared type of data to be read
    * @param dataBuf		A StringRef containing the monitor data
    * @return Error code
    */
	public static int GetMonitorData( SlmHostAddress host, long monitorType, StringRef dataBuf )
	{
		// A throwaway length output, as in GetFile.
		LongRef lrArg = new LongRef( 0L );

		// monitorType should be one of the SlmMonitorType constants.
		return BclmImpl.BclmMonitor( host.addr, monitorType, dataBuf, lrArg );
	}


   /**
    * Add/register a user for whom a license should be created
    *
    * @param productId	The Software Type ID
    * @param userName	The name of the user
    * @param userType	The user type
    * @param userCount	The user count
    * @param ranking	The ranking
    * @return Error code
    */
	public static int AddUser( long productId, String userName, long userType, long userCount, long ranking )
	{
		// Passes all the values unchanged; BCLM checks them.
		return BclmImpl.BclmAddUser( productId, userName, userType, userCount, ranking );
	}


   /**
    * Removing a user
    *
    * @param productId	The Software Type ID
    * @param userName	The name of the user. This user will be removed.
    * @return Error code
    */
	public static int RemoveUser( long productId, String userName )
	{
		// Removes the named user for that product only.
		return BclmImpl.BclmRemoveUser( productId, userName );
	}


	
	/**
	 * A Call to register the desktops
	 *
	 * @param desktopName	The name of the desktop
    * @param ranking		The ranking
	 * @return Error code
	 */
	public static int AddDesktop( String desktopName, long ranking )
	{
		// Unlike AddUser, this takes no productId.
		return BclmImpl.BclmAddDesktop( desktopName, ranking );
	}


	
	/**
	 * Remove a registered desktop
	 *
	 * @param desktopName	The name of the desktop
	 * @return Error code
	 */
	public static int RemoveDesktop( String desktopName )
	{
		// The desktop name must match the one used in AddDesktop.
		return BclmImpl.BclmRemoveDesktop( desktopName );
	}


	/**
	 * Registers a server.
	 *
	 * @param productId	The Software Type ID
	 * @param serverName	The server name
	 * @param serverID		The server ID
	 * @param ranking		The ranking
	 * @return Error code
	 */
	public static int AddServer( long productId, String serverName, long serverID, long ranking )
	{
		// A server is removed by serverID, not by name.
		return BclmImpl.BclmAddServer( productId, serverName, serverID, ranking );
	}


   /**
    * Removes a registered server.
    *
    * @param productId	The Software Type ID
    * @param serverID	The server's Id
    * @return Error code
    */
	public static int RemoveServer( long productId, long serverID )
	{
		// Matches on the serverID given to AddServer.
		return BclmImpl.BclmRemoveServer( productId, serverID );
	}

   /**
    * Allows registration of a new instance.
    *
    * @param productId	The Software Type ID
    * @param carrierName		The carrier of the instance
    * @param instanceName	The name of the instance
    * @param ranking		The ranking
    * @return Error code
    */
	public static int AddInstance( long productId, String carrierName, String instanceName, long ranking )
	{
		// Carrier and instance together name the instance; RemoveInstance needs both.
		return BclmImpl.BclmAddInstance( productId, carrierName, instanceName, ranking );
	}


   /**
    * Removes an instance.
    *
    * @param productId	The Software Type ID
    * @param carrierName		The carrier of the instance
    * @param instanceName	The name of the instance
    * @return Error code
    */
	public static int RemoveInstance( long productId, String carrierName, String instanceName )
	{
		// Both names must match the pair used in AddInstance.
		return BclmImpl.BclmRemoveInstance( productId, carrierName, instanceName );
	}


   /**
    * Gets the end of month date for the product
    *
    * @param productId	The Software Type ID
    * @return Array with year, month and day, or null on error.
    */
	public static int[] GetEomDate( long productId )
	{
		// Stays null unless BCLM returns 0, so callers must check for null.
		int[] iArr = null;

		// Each LongRef starts at 0 so nothing stale is read.
		LongRef[] longrefs = new LongRef[3];
		longrefs[0] = new LongRef( 0L );
		longrefs[1] = new LongRef( 0L );
		longrefs[2] = new LongRef( 0L );
		
		// Any non-zero code is lost; the caller only sees the null.
		if ( BclmImpl.BclmGetEomDate( productId, longrefs[0], longrefs[1], longrefs[2] ) == 0 )
		{
			iArr = new int[3];
			
			// Narrowing to int keeps only the low 32 bits, which is enough for year, month and
			// day.
			iArr[0] = (int)longrefs[0].getValue();
			iArr[1] = (int)longrefs[1].getValue();
			iArr[2] = (int)longrefs[2].getValue();
		}
		return iArr;
	}


	/**
	 * Sets the DebugMode property
	 *
	 * @param host					The host address of which the debug mode must be set
	 * @param debugMode			Debug Mode
	 * @param debugFile	Debug File destination
	 * @param length				Length of the file name
    * @return Error code
    */
	public static int SetDebugMode( SlmHostAddress host, long debugMode, String debugFile, long length )
	{
		// length is passed unchecked and is not taken from debugFile.length().
		return BclmImpl.BclmSetDebugMode( host.addr, debugMode, debugFile, length );
	}

	
	
}
