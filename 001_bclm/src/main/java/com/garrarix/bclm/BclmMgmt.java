/*
 * Forwards each static license-management call unchanged to the method of the same name in
 * BclmImpl, and returns its int status code, or the message text from BclmError2String. The native
 * methods in BclmImpl are package-private, so code outside this package reaches them through these
 * public wrappers. The first forwarded call initializes BclmImpl, whose static block loads the
 * native library. Values coming back from native code arrive in the StringRef, LongRef and
 * BclmHostAddress arguments the caller passes in, not in the return value.
 */
package com.garrarix.bclm;

  /**
   * Interface to the Baan License Management API.
   * Partial implementation class for the License Management functions. 
   */
public class BclmMgmt 
{
  /**
   * Per-instance flag that only controls this object's own messages; setDebug also copies it into
   * BclmImpl's static flag, which is shared by every caller.
   */
  private boolean debug = false;
  
  
  //----------------------------------------------------------------------------------------------------------------------------


  public static int getVersion()
  {
    // Every class in the package reports BclmImpl's interface version, so they all return the same
    // value, currently 1.
    return BclmImpl.getVersion();
  }
  
  
  //----------------------------------------------------------------------------------------------------------------------------
  

  public void setDebug(boolean val)
  {
    // This message only appears if debugging was already on; when it is being switched on, the
    // report comes from BclmImpl.setDebug instead.
    if (debug) System.out.println("Calling BclmMgmt.setDebug with " + val);
    debug = val;
    // BclmImpl keeps one static flag, so this turns its logging on or off for all users of
    // BclmImpl, not just this instance.
    BclmImpl.setDebug(debug);
  }

  
  //----------------------------------------------------------------------------------------------------------------------------
  
  
  public boolean getDebug()
  {
    if (debug) System.out.println("Calling BclmMgmt.getDebug for " + debug);
    return debug;
  }


  //----------------------------------------------------------------------------------------------------------------------------

  
  public static void init() // can only be run as a stand-alone
  {
    System.out.println("This class should not be run as an applet!");
		// Ends the whole JVM with status 1, not just this class.
		System.exit(1);
  }


  //----------------------------------------------------------------------------------------------------------------------------
  
    
  public static void main( String argv[] ) // can only be run as a stand-alone
  {
    System.out.println("This class should not be run as a stand alone program!");
		System.exit(1);
  }


  //----------------------------------------------------------------------------------------------------------------------------
	// Call Baan License Management API indirectly
	
  public static int BclmInit(String appName, StringRef pOptNumber) 
  { 
    // The first call made through this class may trigger the static initializer of BclmImpl, so a
    // failure to load the native library appears here.
    return BclmImpl.BclmInit(appName, pOptNumber); 
  }
  
  public static int BclmRequestLicense(long product, String appName, String deskName, StringRef licId, 
                                         LongRef confirmTime, LongRef userType, LongRef daysLeft) 
  {
    // The last four arguments are holders that the native call fills in; LicenseManager reads them
    // only when the result is BCLM_OKAY.
    return BclmImpl.BclmRequestLicense(product, appName, deskName, licId, confirmTime, userType, daysLeft);
	}
  
  public static int BclmReleaseLicense(String licId) 
  {
    return BclmImpl.BclmReleaseLicense(licId);
	}
  
  public static int BclmConfirmLicense(String licId, LongRef daysLeft) 
  {
    return BclmImpl.BclmConfirmLicense(licId, daysLeft);
	}

  
//----------------------------------------------------------------------------------------------------------------------------
	// Call Baan License Management API directly
	
  public static String BclmError2String(int errorCode) 
  {
    // Turns any status code returned by these wrappers into readable text, for example when
    // reporting a failure from BclmRequestLicense.
    return BclmImpl.BclmError2String(errorCode);
	}
  
  
  public static int BclmCustomerData(StringRef custName, StringRef custCode, StringRef custNum) 
  {
    return BclmImpl.BclmCustomerData(custName, custCode, custNum);
	}
  
  
  public static int RegisterProduct(long versionId, String userName, long serverId) 
  {
    return BclmImpl.RegisterProduct(versionId, userName, serverId);
	}
  
  
  public static int BclmInitMgmt(String optNumber) 
  {
    return BclmImpl.BclmInitMgmt(optNumber);
	}
  
  
  public static int BclmReturnServerFile(LongRef pSize, BclmHostAddress[] pServers) 
  {
    // pSize and pServers are filled in by the native side; the caller allocates the array before
    // the call.
    return BclmImpl.BclmReturnServerFile(pSize, pServers);
	}
  
  
  public static int BclmNewFile(long fileType, long versionId, String inBuf, long buflen) 
  {
    return BclmImpl.BclmNewFile(fileType, versionId, inBuf, buflen);
	}
  
  
  public static int BclmGetFile(long fileType, long versionId, StringRef outBuf, LongRef buflen)
  {
    // outBuf and buflen are holders filled in by the native call; BCLM_BUFSIZE is the code listed
    // for data that does not fit.
    return BclmImpl.BclmGetFile(fileType, versionId, outBuf, buflen);
	}
  
  
  public static int BclmActivate(String elcKey) 
  {
    return BclmImpl.BclmActivate(elcKey);
	}
  
  
  public static int BclmProductLicense(LongRef licType, long versionId, LongRef numLics, LongRef authFrom) 
  {
    return BclmImpl.BclmProductLicense(licType, versionId, numLics, authFrom);
	}
  
  
  public static int BclmGetHostId(BclmHostAddress host, LongRef hostId) 
  {
    return BclmImpl.BclmGetHostId(host, hostId);
	}
  
  
  public static int BclmMonitor(BclmHostAddress host, long monitorType, StringRef inBuf, LongRef pBufSize) 
  {
    return BclmImpl.BclmMonitor(host, monitorType, inBuf, pBufSize);
	}
  
  
  public static int BclmAddUser(long versionId, String userId, long userType, long count, long serverId) 
  {
    return BclmImpl.BclmAddUser(versionId, userId, userType, count, serverId);
	}
  
  
  public static int BclmRemoveUser(long versionId, String userId) 
  {
    return BclmImpl.BclmRemoveUser(versionId, userId);
	}
  
  
  public static int BclmAddDesktop(String deskId, long serverId) 
  {
    return BclmImpl.BclmAddDesktop(deskId, serverId);
	}
  
  
  public static int BclmRemoveDesktop(String deskId) 
  {
    return BclmImpl.BclmRemoveDesktop(deskId);
	}
  
  
  public static int BclmAddServer(long versionId, String serverName, long processors, long serverId) 
  {
    return BclmImpl.BclmAddServer(versionId, serverName, processors, serverId);
	}
  
  
  public static int BclmRemoveServer(long versionId, long serverId) 
  {
    return BclmImpl.BclmRemoveServer(versionId, serverId);
	}
  
  
  public static int BclmSetDebugMode(BclmHostAddress host, long debugMode, String debugFileName, long bufferLen) 
  {
    return BclmImpl.BclmSetDebugMode(host, debugMode, debugFileName, bufferLen);
	}
}
