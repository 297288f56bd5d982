package com.garrarix.bclm;

  /**
   * Contains all native methods of Bclm.
   * Needed by BclmMgmt and LicenseManager
   */
public class BclmImpl
{

  /**
   * Returned unchanged by getVersion here and by the wrappers in BclmMgmt, License and
   * LicenseManager, so all of them report this one interface version.
   */
  private final static int BCLM_IMPL_JV_CURRENT_VERSION = 0x00000001; //Version for this interface

  private static boolean debug     = false; // debug messages

  /**
   * Runs once, on first use of the class and before any native method can be called; the library
   * name chosen here decides which native build the natives bind to.
   */
  static
  {
    String sLib = "BclmImpl"; // Operatingsystem libraries conform 32bit BclmImpl.so
    String sModel = null;
    String sName  = null;

    // getProperty can throw SecurityException under a security manager; catching it lets class
    // loading go on with the 32-bit default name.
    try // perform program that might fail
    {
      sModel = System.getProperty("sun.arch.data.model"); // determine JVM-architcture
      sName  = System.getProperty("os.name"); // determine Operating system
    }
    catch (Exception e)
    {
      System.out.println("Warning: " + e
                               + " reported while reading property \"sun.arch.data.model\" or \"os.name\".");
    }
    
    // Comparing against the literals avoids a NullPointerException when either property is
    // missing; a null model keeps the 32-bit library.
    if ("64".equals(sModel) && !"OSF1".equals(sName)) // 64bit H/W but no Tru64()
    {
      sLib = "BclmImpl64"; // Operatingsystem libraries conform 64bit BclmImpl.so
    }

		// If this throws, class initialization fails and every later use of BclmImpl fails with
		// it.
		BclmGetShLib.getShLib("com_garrarix_bclm", sLib); // dynamic load native libraries
	}

  /**
   * Flags 0x0001 to 0x8000 are single bits meant to be ORed together; BCLM_DBGALL covers only
   * these low 16 bits.
   */
  public static final int BCLM_DBGNONE   = 0x0000; /* no debugging requested */
  public static final int BCLM_DBGCONN   = 0x0001; /* open and close connection */
  public static final int BCLM_DBGSYNC   = 0x0002; /* interlocking debug */
  public static final int BCLM_DBGPROT   = 0x0004; /* protocol debug info */
  public static final int BCLM_DBGCLM    = 0x0008; /* client side lm debugging */
  public static final int BCLM_DBGLM     = 0x0010; /* lm server logging */
  public static final int BCLM_DBGNDLM   = 0x0020; /* named desk lm server */
  public static final int BCLM_DBGCULM   = 0x0040; /* conc user lm server */
  public static final int BCLM_DBGNULM   = 0x0080; /* named user lm server */
  public static final int BCLM_DBGSLM    = 0x0100; /* server lm server */
  public static final int BCLM_DBGXML    = 0x0200; /* XML debug info */
  public static final int BCLM_DBGJAVA   = 0x0400; /* java debug info */
  public static final int BCLM_DBGLICREG = 0x8000; /* Registered lic info */
  public static final int BCLM_DBGALL    = 0xffff; /* debug everything */
  /**
   * These values sit above the 16 debug bits. They are not independent bits: RESTORE 0x30000
   * equals APPEND | SAVE, so test this upper field by comparing it, not by masking single bits.
   */
  public static final int BCLM_DBGAPPEND = 0x10000; /* append debug info */
  public static final int BCLM_DBGSAVE    = 0x20000; /* save current debug info */
  public static final int BCLM_DBGRESTORE = 0x30000; /* restore the saved debug info */

  /**
   * Codes passed as fileType to BclmNewFile and BclmGetFile.
   */
  public static final int BCLM_LICENSE_FILE = 1; /* license file */
  public static final int BCLM_DESKTOP_FILE = 2; /* desktop file */
  public static final int BCLM_USER_FILE    = 3; /* user file */
  public static final int BCLM_SERVER_FILE  = 4; /* server file */
  public static final int BCLM_VERSIONS_FILE= 5; /* versions file */
  public static final int BCLM_REGISTERED_FILE= 6; /* registration file */
  public static final int BCLM_MUI_SETTINGS_FILE= 7; /* MUI-settings file */

  /* which type of license support is provided */

  public static final int BCLM_NAMED_DESKTOP_LICENSE_SUPPORT = 0x1; /* named desktop lics */
  /**
   * Support values are bit flags (0x1, 0x2, 0x4, 0x8) that can be combined; the license type codes
   * below are plain indexes 0 to 3 in the same order.
   */
  public static final int BCLM_CONCURRENT_USER_LICENSE_SUPPORT = 0x2; /* concurrent user lics */
  public static final int BCLM_NAMED_USER_LICENSE_SUPPORT = 0x4; /* named user licenses */
  public static final int BCLM_SERVER_LICENSE_SUPPORT = 0x8; /* server licenses */

  public static final int BCLM_NAMED_DESK_LICENSE = 0; /* named desktop licenses */
  public static final int BCLM_CONC_USER_LICENSE = 1; /* concurrent user licenses */
  public static final int BCLM_NAMED_USER_LICENSE = 2; /* named user licenses */
  public static final int BCLM_SERVER_LICENSE = 3; /* server licenses */

  /**
   * Codes passed as monitorType to BclmMonitor.
   */
  public static final int BCLM_MONITOR_TOTALS = 1; /* monitor totals */
  public static final int BCLM_MONITOR_DETAILS = 2; /* monitor details */
  public static final int BCLM_MONITOR_STATISTICS = 3; /* monitor statistics */
  public static final int BCLM_MONITOR_INTERNALS = 4; /* monitor internals */

  /* error codes returned by Bclm */

  public static final int BCLM_OKAY               = 0; // no failure
     
  /**
   * Same numbering as BclmReturn and License, which also define BCLM_BADARG as 23; this class has
   * no constant for that code.
   */
  public static final int BCLM_INIT               = 1; // initialization failure
  public static final int BCLM_MASTER             = 2; // could not talk to master
  public static final int BCLM_CONNECT            = 3; // could not connect to host
  public static final int BCLM_PROTERROR          = 4; // protocol error
  public static final int BCLM_PRODUCT            = 5; // unsupported product
  public static final int BCLM_STARTDATE          = 6; // product not effective
  public static final int BCLM_ENDDATE            = 7; // product expired
  public static final int BCLM_LICENSE            = 8; // license exceeded
  public static final int BCLM_DESKTOP            = 9; // desktop already licensed
  public static final int BCLM_CCLICENSE         = 10; // concurrent license exceeded
  public static final int BCLM_USER               = 11; // unlicensed user
  public static final int BCLM_NUDESKTOP         = 12; // named user already licensed on this desktop
  public static final int BCLM_SERVER            = 13; // unlicensed server
  public static final int BCLM_LICENSEID         = 14; // license id corrupt
  public static final int BCLM_EXPIRED           = 15; // license expired
  public static final int BCLM_SLAVE             = 16; // Slave must not execute license actions
  public static final int BCLM_FILE              = 17; // file not found
  public static final int BCLM_VERSION           = 18; // wrong bclm package version number
  public static final int BCLM_KEY               = 19; // bad or missing bclm key
  public static final int BCLM_WRITE             = 20; // error writing data
  public static final int BCLM_BUFSIZE           = 21; // buffer too small for data
  public static final int BCLM_OPERATION_UNKNOWN = 22; // operation unknown for host

  /**
   * Set apart at 255, but still nonzero, so a check against BCLM_OKAY treats it as not OK.
   */
  public static final int BCLM_PROCESSING        = 255; // operation still in progress

  
  /**
   * Same values as License.BCLM_LIGHT_USER and License.BCLM_HEAVY_USER.
   */
  public static final int BCLM_LIGHT_USER = 0;
  public static final int BCLM_HEAVY_USER = 1;

//----------------------------------------------------------------------------------------------------------------------------

  
  public static int getVersion()
  {
    if (debug)
    {
      System.out.println("Calling BclmImpl.getVersion for " + BCLM_IMPL_JV_CURRENT_VERSION);
    }
    return BCLM_IMPL_JV_CURRENT_VERSION;
  }
  
  
  //----------------------------------------------------------------------------------------------------------------------------
  

  public static void setDebug(boolean val)
  {
    // Printing when either the old or the new value is true means switching debugging off is still
    // logged once.
    if (debug || val) // set debug when calling or using debug
    {
      System.out.println("Calling BclmImpl.setDebug with " + val); // report in both cases
    }
    // Static, so it is shared with BclmMgmt and LicenseManager, which both forward their setDebug
    // here; the last caller wins.
    debug = val;
  }


  //----------------------------------------------------------------------------------------------------------------------------
  
  
  public boolean getDebug()
  {
    if (debug)  
    {
      System.out.println("Calling BclmImpl.getDebug -> " + debug);
    }
    return debug;
  }


  //----------------------------------------------------------------------------------------------------------------------------

  
  public static void init() // can only be run as a stand-alone
  {
    // Ends the whole JVM with status 1, not just this class.
    System.out.println("This class should not be run as an applet!");
		System.exit(1);
  }


  //----------------------------------------------------------------------------------------------------------------------------
  
    
  public static void main( String argv[] ) // can only be run as a stand-alone
  {
    // Ends the whole JVM with status 1.
    System.out.println("This class should not be run as a stand alone program!");
		System.exit(1);
  }

  
//----------------------------------------------------------------------------------------------------------------------------
	// Call Baan License Management API indirectly
	
  static native int BclmInit(String appName, StringRef pOptNumber);  
  /**
   * The Ref arguments carry results back; LicenseManager reads their value fields after the call.
   */
  static native int BclmRequestLicense(long product, String appName, String deskName, StringRef licId, 
                                       LongRef confirmTime, LongRef userType, LongRef daysLeft);
  static native int BclmReleaseLicense(String licId);
  static native int BclmConfirmLicense(String licId, LongRef daysLeft);
  static native int ValidateLicense(String licId, long versionId); 

//----------------------------------------------------------------------------------------------------------------------------
	// Call Baan License Management API directly

  
  static native String BclmError2String(int errorCode);
  
  static native int BclmCustomerData(StringRef custName, StringRef custCode, StringRef custNum);
  static native int RegisterProduct(long versionId, String userName, long serverId);
  static native int BclmSetServerId(long versionId, long serverId);
  static native int BclmGetServerId(long versionId, LongRef pServerId);
  static native int BclmInitMgmt(String optNumber);
  static native int BclmReturnServerFile(LongRef pSize, BclmHostAddress[] pServers);
  static native int BclmNewFile(long fileType, long versionId, String inBuf, long buflen);  
  static native int BclmGetFile(long fileType, long versionId, StringRef outBuf, LongRef buflen);  
  static native int BclmActivate(String elcKey);  
  static native int BclmProductLicense(LongRef licType, long versionId, LongRef numLics, LongRef authFrom);
  static native int BclmGetHostId(BclmHostAddress host, LongRef hostId);
  static native int BclmMonitor(BclmHostAddress host, long monitorType, StringRef inBuf, LongRef pBufSize);
  static native int BclmAddUser(long versionId, String userId, long userType, long count, long serverId);
  static native int BclmRemoveUser(long versionId, String userId);
  static native int BclmAddDesktop(String deskId, long serverId);
  static native int BclmRemoveDesktop(String deskId);
  static native int BclmAddServer(long versionId, String serverName, long processors, long serverId);
  static native int BclmRemoveServer(long versionId, long serverId);
  static native int BclmAddInstance(long versionId, String deskId, String userId, long serverId);
  static native int BclmRemoveInstance(long versionId, String deskId, String userId);
  static native int BclmGetEomDate(long versionId, LongRef day, LongRef month, LongRef year);
  static native int BclmSetDebugMode(BclmHostAddress host, long debugMode, String debugFileName, long bufferLen); 

//------------------------------------------------------------------------------------------------------------------------------------------

  static native int HandleCreate(long versionId, long userType, LongRef handle);	
  static native int ReleaseAllLicenses();
  static native int HandleRelease(long handle);
  /**
   * daysLeft is an array here, unlike the LongRef taken by BclmConfirmLicense.
   */
  static native int HandleConfirmLicense(long handle, StringRef licId, long[] daysLeft); 

  /**
   * The names and values arrays are passed through as given, with no length check on the Java
   * side.
   */
  static native int HandleRequestLicense(long handleId, long versionId, String[] names, StringRef licenseId, long[] values); 
  static native int HandleGetEomDate(long handle, LongRef day, LongRef month, LongRef year); 
}

//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
