package com.garrarix.bclm;

/**
	*  A license handed out by the license manager, with its state.
  */


public class License {
  /**
   * Initial value of the per-instance debug flag. Field initializers run before the constructor
   * body, so constructor logging happens only when this is true.
   */
  private static final boolean DEBUG = false;
  public static final int BCLM_LIGHT_USER = 0;
	public static final int BCLM_HEAVY_USER = 1;
	
  public static final int BCLM_OKAY = 0x0000;		// no failure
	public static final int BCLM_INIT = 0x0001;		// initialization failure
	public static final int BCLM_MASTER = 0x0002;		// no master
	
  public static final int BCLM_CONNECT = 0x0003;		// connection failure
	public static final int BCLM_PROTERROR = 0x0004;		// protocol error
	public static final int BCLM_PRODUCT = 0x0005;		// product not accepted by key
	public static final int BCLM_STARTDATE = 0x0006;		// earlier than start date
	
  public static final int BCLM_ENDDATE = 0x0007;		// later than end date
	public static final int BCLM_LICENSE = 0x0008;		// no license
	public static final int BCLM_DESKTOP = 0x0009;		// no desktop license
	public static final int BCLM_CCLICENSE = 0x000a;	// no concurrent user lisense
	public static final int BCLM_USER = 0x000b;		// no named user license
	
  public static final int BCLM_NUDESKTOP = 0x000c;	// named user already has a license on this desktop
	public static final int BCLM_SERVER = 0x000d;		// no server license
	public static final int BCLM_LICENSEID = 0x000e;	// invalid license id hande
	public static final int BCLM_EXPIRED = 0x000f;		// license expired
	public static final int BCLM_SLAVE = 0x0010;
  public static final int BCLM_FILE = 0x0011;		// file not found
	public static final int BCLM_VERSION = 0x0012;		// wrong version
	public static final int BCLM_KEY = 0x0013;		  // bad key
	public static final int BCLM_WRITE = 0x0014;		// write failure
	public static final int BCLM_BUFSIZE = 0x0015;	// buffer too small
	public static final int BCLM_OPERATION_UNKNOWN = 0x0016;// operation unknown
	public static final int BCLM_BADARG = 0x0017;		// bad argument
	public static final int BCLM_PROCESSING = 0x00ff;	// still processing

  /**
   * Only days left and state change after construction, and both are updated by
   * LicenseManager.ConfirmLicense.
   */
  private String m_licenseId;
	private int    m_confirmTime;
	private int    m_daysLeft;
	private int    m_userType;
  private int    m_state;

  private boolean debug = DEBUG;
  
  
  //----------------------------------------------------------------------------------------------------------------------------

  
  public static int getVersion()
  {
    return BclmImpl.getVersion();
  }

  
  //----------------------------------------------------------------------------------------------------------------------------
  

  public void setDebug(boolean val)
  {
    if (debug) System.out.println("Calling License.setDebug with " + val);
    debug = val;
  }
  

  //----------------------------------------------------------------------------------------------------------------------------

  
  public boolean getDebug()
  {
    if (debug) System.out.println("Calling License.getDebug for " + debug);
    return debug;
  }


  //----------------------------------------------------------------------------------------------------------------------------

    
  public License(String licenseId, int confirmtime, int daysleft, int usertype, int state )
  {
    // The flag here always comes from DEBUG, because setDebug cannot be called before the object
    // exists.
    if (debug)
    {
      System.out.println("Creating License with");
      System.out.println("\tstate: "+state);
      System.out.println("\tLicenseId: "+licenseId);
      System.out.println("\tdaysLeft: "+daysleft);
      System.out.println("\tconfirmTime: "+confirmtime);
      System.out.println("\tuserType: "+usertype);
    }
    m_licenseId   = licenseId;      // String-representation of the handle
    // Masking does not clamp a negative value to zero: -1 becomes 2147483647, and -2147483648
    // becomes 0.
    m_confirmTime = confirmtime&0x7FFFFFFF;    // 0 .. 2^31-1 = 2147483647. 
                                               // confirm time as is will also be interpreted as a negative value.
                                               // to avoid this a safe value will be calculated by turning off the highest bit.
                                               // a safe value will also be calculated for days left
    m_daysLeft    = daysleft&0x7FFFFFFF;       // 0 .. 2^31-1 = 2147483647. See note for confirm time.                                                
    m_userType    = usertype;
    m_state       = state;
  }


  //----------------------------------------------------------------------------------------------------------------------------

  
  public String getLicenseId()
	{
    if (debug)
    {
      System.out.println("Calling getLicenseId for "+m_licenseId);
    }
    return m_licenseId;
	}

	public int getConfirmTime()
	{
    if (debug)
    {
      System.out.println("Calling getConfirmTime for "+m_confirmTime);
    }
    return m_confirmTime;
	}

	public int getDaysLeft()
	{
    if (debug)
    {
      System.out.println("Calling getDaysLeft for "+m_daysLeft);
    }
    return m_daysLeft;
	}

	public int getUserType()
	{
    if (debug)
    {
      System.out.println("Calling getUserType for " + m_userType);
    }
    return m_userType;
	}

  public int getState()
  {
    if (debug)
    {
      System.out.println("Calling getState for " + m_state);
    }
    return m_state;
  }

  public void setDaysLeft(int daysLeft)
	{
    if (debug)
    {
      System.out.println("Calling setDaysLeft with " + daysLeft);
    }
    // Same mask as in the constructor, so a negative count written back by ConfirmLicense becomes
    // a large positive one.
    m_daysLeft = daysLeft&0x7FFFFFFF;
	}

  /**
   * Holds the last BCLM_* status code; BCLM_OKAY (0) means the last request or confirm call
   * succeeded.
   */
  public void setState(int state)
  {
    if (debug)
    {
      System.out.println("Calling setState with " + state);
    }
    m_state = state;
  }
}
