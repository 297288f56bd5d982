/*
 * Offers a small static API for checking licenses: Initialize, then RequestLicense, then
 * ConfirmLicense as needed, then ReleaseLicense, and BclmError2String for messages. Each method
 * calls BclmImpl's native functions and turns their holder arguments into a License object or
 * updates one. RequestLicense never returns null: on failure it returns a placeholder License
 * whose state holds the error code. So callers check getState() rather than testing for null.
 */
package com.garrarix.bclm;

                              /**
                               * Public interface to the Baan License Manager for Java.
                               * This class should be used to call the Baan License Manager for Java API.
                               *
                               * Note: this function set is only a subset of the Baan license manager API. For extended functionality use
                               * the function sets in BclmImpl.java or BclmMgmt.java
                               *
                               */

public class LicenseManager {

  /**
   * Static, so all LicenseManager instances share one flag even though setDebug and getDebug are
   * instance methods.
   */
  private static boolean debug = false;
  
  
  //----------------------------------------------------------------------------------------------------------------------------


  public static int getVersion()
  {
    return BclmImpl.getVersion();
  }

  //----------------------------------------------------------------------------------------------------------------------------


  public void setDebug(boolean val)
  {
    if (debug) System.out.println("Calling LicenseManager.setDebug with " + val);
    debug = val;
    BclmImpl.setDebug(debug);
  }

  
  //----------------------------------------------------------------------------------------------------------------------------
  
  
  public boolean getDebug()
  {
    if (debug) System.out.println("Calling LicenseManager.getDebug for " + debug);
    return debug;
  }


  //----------------------------------------------------------------------------------------------------------------------------


  public static int Initialize(String appName)
  {
    // This holder is local and is not returned, so the caller only sees the status code.
    StringRef error = new StringRef();

    return BclmImpl.BclmInit(appName, error);
  } // Initialize


  //----------------------------------------------------------------------------------------------------------------------------


  public static License RequestLicense(int ProductId, String UserName, String DesktopName )
  {

    StringRef licenseId = new StringRef();
    LongRef confirmTime = new LongRef();
    LongRef userType    = new LongRef();
    LongRef daysLeft    = new LongRef();

    int retVal;

    License license = null;


    // ProductId is widened from int to long for the native call.
    retVal = BclmImpl.BclmRequestLicense(ProductId, UserName, DesktopName, licenseId, confirmTime, userType, daysLeft);
    if (retVal == License.BCLM_OKAY)
    {
      // The casts keep the low 32 bits, and License then clears the sign bit; for example,
      // 0x80000005 becomes -2147483643 as an int and is stored as 5.
      license = new License(licenseId.value, (int)confirmTime.value, (int)daysLeft.value, (int)userType.value,  retVal);
    }
    else
    {
       // Placeholder returned on failure: id "No License", zero counters, and the error code as
       // its state.
       license = new License("No License", 0, 0 , 0, retVal );
    }

    return license;
	}

  
  //----------------------------------------------------------------------------------------------------------------------------


	public static void ReleaseLicense( License license)
	{
    int retVal;

    // The license argument must not be null; the status returned here only appears in debug
    // output.
    retVal = BclmImpl.BclmReleaseLicense(license.getLicenseId() );

    if (debug) System.out.println("Calling BclmReleaseLicense returned "+retVal);
	}


  //----------------------------------------------------------------------------------------------------------------------------


  public static void ConfirmLicense( License license)
  {
    int retVal;
    LongRef daysLeft;

    // The holder starts with the current days-left value, so it is kept if the native call leaves
    // the holder unchanged.
    daysLeft = new LongRef(license.getDaysLeft());

    retVal = BclmImpl.BclmConfirmLicense(license.getLicenseId(), daysLeft);
    license.setDaysLeft((int)daysLeft.value);
    // The status from the confirm call replaces the state, so a failed confirm becomes visible
    // through getState().
    license.setState( retVal );
    if (debug) System.out.println("Calling BclmConfirmLicense returned "+retVal);
  }


  //----------------------------------------------------------------------------------------------------------------------------


  public static String BclmError2String(int errCode)
  {
    return BclmImpl.BclmError2String(errCode);
  }


}
