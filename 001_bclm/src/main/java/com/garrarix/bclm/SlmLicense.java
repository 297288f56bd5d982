package com.garrarix.bclm;

import java.util.Vector;

/**
 * This class acts as a wrapper class for a License Management
 * client Java function.
 * It acts a wrapper for all objects to the BclmImpl class.
 *
 * The SlmLicense class is meant to represent and control a single license of the SLM system. 
 */

public class SlmLicense 
{
	/// Debug output switch
	private static final boolean bDEBUG = false;

	/**
	 * A handle of 0 means no license is held; every state check compares against this value.
	 */
	private static final long		HANDLE_INACTIVE	= 0L;

	/**
	 * Slots in mInputData, which is sent as a whole to HandleRequestLicense in this order.
	 */
	private static final int		INX_USER_NAME			= 0;
	private static final int		INX_DESKTOP_NAME		= 1;
	private static final int		INX_CARRIER_NAME		= 2;
	private static final int		INX_INSTANCE_NAME		= 3;
	private static final int		INX_ARRAY_SIZE			= 4;
	
	/**
	 * Slots in newLongValues and mOutputData, in the order BCLM fills them.
	 */
	private static final int		ONX_CONFIRMTIME		= 0;
	private static final int		ONX_DAYSLEFT			= 1;
	private static final int		ONX_USERTYPE			= 2;
	private static final int		ONX_ARRAY_SIZE			= 3;
	
	/// Boolean stating whether a BCLM access has been initialised
	private static boolean			bInitialized	= false;

	/// Vector containing all SlmLicense instances currently holding a license
	private static Vector<SlmLicense> vObjects = new Vector<SlmLicense>();

	/// Internal long object used as interface to the BCLM layer
	private long[]			newLongValues;

	/// Internal StringRef object used as interface to the BCLM layer
	private StringRef		newLicenseId;

	/// API handle. If zero then not valid
	private long			mHndlAPI;

  	/// Product id for which this handle has been requested
  	private long			mProductId;		

	/// the remote server that should be used
	private long			mServer;		

	/// The different input strings can be controlled by the set functions
	private String[]			mInputData;

	/// Array with output values
	private long[]		 	mOutputData;

	/// The last set error code
	private int				iErr;

	/// Mode of the license request
	private int				iMode;
    
	/// Whether the current licenseId has been handed out by GetLicenseId
	private boolean			bExported;
    
	/// The current licenseId
	private String			mLicenseId;
    
	/// Error codes
	private static final int NO_ERROR             = 0;
	/**
	 * Same values as SlmReturn.SLM_BADARG and SLM_BADSTATE.
	 */
	private static final int ERR_BADARG           = 23;
	private static final int ERR_BADSTATE         = 25;

	/**
	 * Mode types for the SlmLicense class.
	 * Default means a non persistent license. Persistent is a persistent license.
	 */
	public static final int DEFAULT_MODE       =   0;
	/**
	 * The constructor accepts only 0 or 1, the values of these two constants.
	 */
	public static final int PERSISTENT_MODE    =   1;

/*
 * Constructor - builder methods
 */

	/**
	 * function to construct a new SlmLicense object.
	 * If not initialised before this initialisation will initialise the BCLM layer.
	 * @param ProductID id of the product that is being licensed
	 * @param Mode persistent or non persistent license
	 * @throws SlmLicenseException In case of an error
	 */
	public SlmLicense( long ProductID, int Mode ) throws SlmLicenseException
	{
		// Zero is refused as a product id, just as zero means an unset server.
		if ( ProductID == 0L ) throw new SlmLicenseException( "SlmLicense", ERR_BADARG );
		if ( !(Mode == DEFAULT_MODE || Mode == PERSISTENT_MODE)) throw new SlmLicenseException( "SlmLicense", ERR_BADARG );
	  
		iMode = Mode;
		// BCLM is set up once per JVM; the static flag is not synchronised.
		if ( !bInitialized )
		{
			StringRef error = new StringRef();
			
			iErr = BclmImpl.BclmInit( "SlmLicense", error );
			// The flag stays false on failure, so the next constructor tries again.
			if ( iErr != NO_ERROR ) throw new SlmLicenseException( "SlmLicense.SlmInit", iErr, error.getValue() );
	  
			bInitialized = true;
		}
	
		mHndlAPI			= HANDLE_INACTIVE; 
		mProductId		= ProductID;
		mServer			= 0L;
		mLicenseId		= null;

		mOutputData	= new long[ONX_ARRAY_SIZE];

		mInputData	= new String[INX_ARRAY_SIZE];
		mInputData[INX_USER_NAME]		= null;
		mInputData[INX_DESKTOP_NAME]= null;
		mInputData[INX_CARRIER_NAME]	= null;
		mInputData[INX_INSTANCE_NAME]	= null;

		// Reused for every request and confirm on this object.
		newLongValues = new long[ONX_ARRAY_SIZE];
		newLicenseId = new StringRef();
	}
    
	/**
	 * function to construct a new SlmLicense object.
	 * The mode defaults to DEFAULT_MODE.
	 * If not initialised before this initialisation will initialise the BCLM layer.
	 * @param ProductID id of the product that is being licensed
	 * @throws SlmLicenseException In case of an error
	 */
	public SlmLicense( long ProductID ) throws SlmLicenseException
	{
		this( ProductID, DEFAULT_MODE );	
	}

 
/*
 * Administrative Functions
 */

	/**
	* Frees (releases) all License handles that are currently allocated.
	* @return Error code
	*/
	public static int ReleaseAllLicenses()
	{
		// The size is read once; marking each entry inactive does not change the Vector.
		int		iNrObjs	= vObjects.size();
		for ( int iX = 0; iX < iNrObjs; iX++ )
		{
			SlmLicense slmWrk = vObjects.elementAt(iX);

			// The handle value is dropped without a per-handle release; the single BCLM call below
			// frees them all.
			slmWrk.mHndlAPI = HANDLE_INACTIVE;
		}
		vObjects.removeAllElements();

		return BclmImpl.ReleaseAllLicenses();
  	}


	/**
	 * This functions can be called to release a license with the License ID.
	 * For this reason the Class this function belongs to does not have to be instantiated.
	 *  
	 * @param LicenseId LicenseId to be released.
	 * @return Error code
	 */
	public static int ReleaseLicense( String LicenseId )
	{
		return BclmImpl.BclmReleaseLicense( LicenseId );
	}
  


	/**
	 * A Function to get rid of the current license.
	 * @return Error code
	 */
	public int ReleaseLicense()
	{
		// Taken out of the list first, so it is removed even when the state check fails.
		vObjects.removeElement( this );

		// Calling this a second time, or from finalize after a release, returns BADSTATE with no
		// further effect.
		if ( mHndlAPI == HANDLE_INACTIVE ) return ERR_BADSTATE;

		// This always prints, whatever bDEBUG is, when the id was never read through GetLicenseId.
		if ( !bExported ) System.out.println( "License Id " + mLicenseId + " released and not requested." );

		iErr = BclmImpl.HandleRelease( mHndlAPI );
		
		// The handle is cleared even when HandleRelease fails, so the object can request again.
		mHndlAPI	= HANDLE_INACTIVE;
          
		return iErr;
	}

 

	/**
	 * A Function to reconfirm the current valid license on the license server.
	 * @return Error code
	 * @throws SlmLicenseException In case there is no active license
	 */
	public int ConfirmLicense() throws SlmLicenseException
	{
		// Throws here rather than returning a code, unlike ReleaseLicense.
		if ( mHndlAPI == HANDLE_INACTIVE ) throw new SlmLicenseException( "ConfirmLicense", ERR_BADSTATE );
    
		iErr = BclmImpl.HandleConfirmLicense( mHndlAPI, newLicenseId, newLongValues );                      
		if ( iErr == NO_ERROR )
		{
			String sNewLicense =  newLicenseId.getValue();
                        
			// The server may give a new id; when it does, the new id counts as not yet read.
			if ( !mLicenseId.equals( sNewLicense ))
			{
				mLicenseId = sNewLicense;
				bExported = false;
			}

			mOutputData[ONX_CONFIRMTIME] = newLongValues[ONX_CONFIRMTIME];
			mOutputData[ONX_DAYSLEFT] = newLongValues[ONX_DAYSLEFT];
			mOutputData[ONX_USERTYPE] = newLongValues[ONX_USERTYPE];
		}

		return iErr;
	}


	/**
	 * A function to confirm the licenseId. This is a function that will be called statically from outside
	 * the class and DOES NOT depend on an instance handle.
	 * 
	 * @param LicenseId	ID of the license to be confirmed.
	 * @param daysLeft Number of days left for the license.
	 * @return Error code
	 */
	public static int ConfirmLicense( String LicenseId, LongRef daysLeft  )
	{
		return BclmImpl.BclmConfirmLicense( LicenseId, daysLeft );
	}

	/**
	 * function to check a licenseId for a product. This is a function that will be called statically from outside
	 * the class and DOES NOT depend on an instance handle.
	 * 
	 * @param LicenseId		ID of the license to be checked
	 * @param productId	ID of the product that is being licensed
	 * @return Error code
	 */
	public static int ValidateLicense( String LicenseId, long productId )
	{
		return BclmImpl.ValidateLicense( LicenseId, productId );
	}

	/**
	 * function to request a new license with the information gathered in the Mutators functions
	 *
	 * @return Error code
	 * @throws SlmLicenseException In case of an error
	 */
	public int RequestLicense() throws SlmLicenseException
	{
		// Each object may hold only one license at a time.
		if ( mHndlAPI != HANDLE_INACTIVE ) throw new SlmLicenseException( "RequestLicense", ERR_BADSTATE );

		// Now first acquire the handle ...
                                
		LongRef newHandle = new LongRef();
		iErr = BclmImpl.HandleCreate( mProductId, iMode, newHandle );
		// On failure no handle is kept, so there is nothing to release.
		if ( iErr != 0 ) throw new SlmLicenseException( "RequestLicense", iErr );
           
		long lHandle = newHandle.getValue();

		// ... then request a new license with that handle
		iErr = BclmImpl.HandleRequestLicense( lHandle, mServer, mInputData, newLicenseId, newLongValues );
		if ( iErr != 0 ) 
		{
			// The handle is freed so a failed request leaks nothing, and the object stays
			// inactive.
			BclmImpl.HandleRelease(lHandle);
		}
		else 
		{
			mHndlAPI	= lHandle;
              
			mLicenseId	= newLicenseId.getValue();
			bExported	= false;
    
			mOutputData[ONX_CONFIRMTIME] = newLongValues[ONX_CONFIRMTIME];
			mOutputData[ONX_DAYSLEFT]    = newLongValues[ONX_DAYSLEFT];
			mOutputData[ONX_USERTYPE]    = newLongValues[ONX_USERTYPE];

			// Added only on success, so ReleaseAllLicenses sees only objects that hold a license.
			vObjects.addElement( this );
		}
                                                            
		return iErr;
	}

/*
 * Mutators to parameters
 */

   
	/**
	* function to set the name of the user for whom a license for this product is requested.
	*
	* @param UserName Reference to an optional UserName parameter
	* @throws SlmLicenseException In case of an error
	*/
	public void SetUserName( String UserName ) throws SlmLicenseException 
	{
		// The inputs are frozen while a license is held; they apply to the next request.
		if ( mHndlAPI != HANDLE_INACTIVE ) throw new SlmLicenseException( "SetUserName", ERR_BADSTATE );

		// Null or empty is refused, so a slot can't be set back to null once it has been set.
		if ( UserName == null || UserName.length() <= 0 ) throw new SlmLicenseException( "SetUserName", ERR_BADARG );	
           
		mInputData[INX_USER_NAME] = UserName;
	}

	/**
	 * function to set the name of the desktop for which a license for this product is requested.
	 *
	 * @param DesktopName Reference to an optional desktopname parameter
	 * @throws SlmLicenseException In case of an error
	 */
	public void SetDesktopName( String DesktopName ) throws SlmLicenseException
	{
		if ( mHndlAPI != HANDLE_INACTIVE ) throw new SlmLicenseException( "SetDesktopName", ERR_BADSTATE );

		if ( DesktopName == null || DesktopName.length() <= 0 ) throw new SlmLicenseException( "SetDesktopName", ERR_BADARG );	
           
		mInputData[INX_DESKTOP_NAME] = DesktopName;
	}
	
	/**
	* function to set the name of the instance for which a license for this product is requested.
	*
	* @param InstanceName Reference to an optional instancename parameter
	* @throws SlmLicenseException In case of an error
	*/
	public void SetInstance( String InstanceName ) throws SlmLicenseException
	{
		if ( mHndlAPI != HANDLE_INACTIVE) throw new SlmLicenseException( "SetInstance", ERR_BADSTATE );

		if ( InstanceName == null || InstanceName.length() <= 0 ) throw new SlmLicenseException( "SetInstance", ERR_BADARG );	
           
		mInputData[INX_INSTANCE_NAME] = InstanceName;
	}
          
	/**
	 * function to set the name of the carrier for which a license for this product is requested.
	 *
	 * @param CarrierName Reference to an optional carrier parameter
	 * @throws SlmLicenseException In case of an error
	 */
	public void SetCarrier( String CarrierName ) throws SlmLicenseException
	{
    		if ( mHndlAPI != HANDLE_INACTIVE ) throw new SlmLicenseException( "SetCarrier", ERR_BADSTATE );

    		if ( CarrierName == null || CarrierName.length() <= 0 ) throw new SlmLicenseException( "SetCarrier", ERR_BADARG );	
           
    		mInputData[INX_CARRIER_NAME] = CarrierName;
	}	

	/**
	 * function to set the serverId used for the license request.
	 *
	 * @param ServerId number of the server to be used for this product.
	 * @throws SlmLicenseException In case of an error
	 */
	public void SetServerId( long ServerId ) throws SlmLicenseException
	{
		if ( mHndlAPI != HANDLE_INACTIVE ) throw new SlmLicenseException( "SetServerId", ERR_BADSTATE );
               
		// Zero is refused because the constructor uses it to mean no server chosen.
		if ( ServerId == 0L ) throw new SlmLicenseException( "SetServerId", ERR_BADARG );	
           
		mServer = ServerId;
	}
   
/*
 * Accessors
 */

	/**
	* function to get the end of month info for the license.
	*
	* @return Array with year, month and day.
	* @throws SlmLicenseException In case of an error
	*/
	public int[] GetEomDate() throws SlmLicenseException 
	{
		int[]	iArr = null;

		if ( mHndlAPI == HANDLE_INACTIVE ) throw new SlmLicenseException( "GetEomDate", ERR_BADSTATE );

		LongRef[] longrefs = new LongRef[3];
		longrefs[0] = new LongRef();
		longrefs[1] = new LongRef();
		longrefs[2] = new LongRef();

		// Unlike SLM.GetEomDate, a failure here throws and carries its code.
		iErr = BclmImpl.HandleGetEomDate( mHndlAPI, longrefs[0], longrefs[1], longrefs[2] );
		if ( iErr != NO_ERROR ) 
		{
			throw new SlmLicenseException( "SlmLicense.GetEomDate", iErr );
		}
		iArr = new int[3];
			
		iArr[0] = (int)longrefs[0].getValue();
		iArr[1] = (int)longrefs[1].getValue();
		iArr[2] = (int)longrefs[2].getValue();

		return iArr;
	}



	/**
	 * function to get the confirmtime of the current license.
	 *
	 * @return confirmTime. Confirmtime for the license.
	 * @throws SlmLicenseException In case of an error
	 */
	public long GetConfirmTime() throws SlmLicenseException
	{
		if ( mHndlAPI == HANDLE_INACTIVE ) throw new SlmLicenseException( "GetConfirmTime", ERR_BADSTATE );
           
		return mOutputData[ONX_CONFIRMTIME];
	}

	/**
	 * function to get the daysleft information of the current license.
	 *
	 * @return daysLeft. DaysLeft for the license.
	 * @throws SlmLicenseException In case of an error
	 */
	public long GetDaysLeft() throws SlmLicenseException
	{
		if ( mHndlAPI == HANDLE_INACTIVE ) throw new SlmLicenseException( "GetDaysLeft", ERR_BADSTATE );
           
		return mOutputData[ONX_DAYSLEFT];
	}

	/**
	 * function to get the UserType information of the current license.
	 *
	 * @return userType. UserType for the license.
	 * @throws SlmLicenseException In case of an error
	 */
	public long GetUserType() throws SlmLicenseException
	{
		if ( mHndlAPI == HANDLE_INACTIVE ) throw new SlmLicenseException( "GetUserType", ERR_BADSTATE );
           
		return mOutputData[ONX_USERTYPE];
	}        
    
	/**
	 * function to get the licenseId of the current license.
	 *
	 * @return licenseId. licenseId for the assigned license.
	 * @throws SlmLicenseException In case of an error
	 */
	public String GetLicenseId() throws SlmLicenseException 
	{
		if ( mHndlAPI == HANDLE_INACTIVE ) throw new SlmLicenseException( "GetLicenseId", ERR_BADSTATE );
           
		// Marks the id as handed out, which stops the release warning.
		bExported = true;
           
		// Returns a new copy of the id string.
		return new String( mLicenseId );
	} 


/*
 * For cleanup purposes - the Finalize
 */
	/**
	 * Releases the license before garbage collection takes place.
	 */
	@Override
	public void finalize()
	{
		// Runs during garbage collection; on an inactive object it only returns BADSTATE.
		ReleaseLicense();
	} 

 
///////////////////////////////////////////////////////////
//  Some housekeeping functions	                         //
///////////////////////////////////////////////////////////

	/**
	 * Refuses to run this class as an applet and exits.
	 */
	public static void init()
	{
		System.out.println( "This class should not be run as an applet!" );
		System.exit( 1 );
	}

	/**
	 * Refuses to run this class as a stand alone program and exits.
	 * @param argv	Command line arguments
	 */
	public static void main( String[] argv )
	{
		System.out.println( "This class should not be run as a stand alone program!" );
		System.exit( 1 );
	}

}
