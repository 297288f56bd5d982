/*
 * Drives the SLM licensing API from the command line by calling a fixed sequence of SLM functions
 * once each and printing every return code through reportStatus. main first parses -product,
 * -actkey and -server through validArgValue, which accepts either the full key or its
 * two-character prefix. It then initializes, requests, confirms, validates and finally releases a
 * licence, with server, file, monitor, host, customer, user and server-list calls in between. The
 * same few StringRef and LongRef holders serve as output parameters for several calls, so each
 * printed value belongs to the call just before it.
 */
import com.garrarix.bclm.BclmImpl;
import com.garrarix.bclm.LongRef;
import com.garrarix.bclm.SLM;
import com.garrarix.bclm.SlmHostAddress;
import com.garrarix.bclm.SlmMonitorType;
import com.garrarix.bclm.SlmReturn;
import com.garrarix.bclm.StringRef;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class slmMgmtTest {
	// Variables
	private static SLM		slmMgmt = new SLM();
	private static final boolean bTestDesktop = false;


	/**
	 * Prints SLM_OKAY when iRetval equals SlmReturn.SLM_OKAY; any other code is printed as the
	 * number followed by its text from SLM.Error2String in parentheses.
	 */
	private static void reportStatus(String sFunc, int iRetval) {
		String	sMsg = "SLM_OKAY";

		if(iRetval != SlmReturn.SLM_OKAY)
			sMsg = iRetval + " ("  + SLM.Error2String(iRetval) + ")";

		System.out.println(sFunc + " returns: " + sMsg);

	} // reportStatus


	/*
	 *	Program starts here
	 */
	public static void main ( String[] argv )
		throws UnknownHostException	{

		// getLocalHost can throw UnknownHostException, which main declares, so a failed lookup
		// ends the program before any SLM call is made.
		InetAddress		localMachine= InetAddress.getLocalHost();

		// These holders receive output from the SLM calls. If a call leaves one unset, its
		// starting value is what gets printed.
		StringRef	sCustName  = new StringRef("empty"),
					sLicenseKey= new StringRef("empty"),
					sCustNumber= new StringRef("empty"),
					sLicenseId = new StringRef("empty");

		String	sHostName  = null,
				sActivationKey;
		// lConfirmTime is reused after ConfirmLicense as the host count, the licence type and the
		// host id, and lUserType and lDaysLeft are later refilled by ProductLicense.
		LongRef		lConfirmTime=new LongRef(1L),
					lUserType  = new LongRef(2L),
					lDaysLeft  = new LongRef(3L);
		SlmHostAddress[]	slmHost;
		long		lProductId;

		int	iRetval = 0;

		// slmHost can contain max SLM.MAX_SERVERS entries
		slmHost = new SlmHostAddress[SLM.MAX_SERVERS];
		// Every slot is constructed up front so ReturnServerFile has objects to fill. If it fills
		// none, slmHost[0] stays the default-constructed entry that the monitor, host-id and debug
		// calls still use.
		for ( int iX = 0; iX < slmHost.length; iX++ )
			slmHost[iX] = new SlmHostAddress();

		// initialize arguments
		lProductId = 1L;
		sActivationKey = "YOUR_ACTIVATION_KEY";

		// A matched option consumes the next argument through ++i, and validArgValue has already
		// checked that the argument exists. Any other argument that is not a help flag exits with
		// status 1.
		for ( int i = 0; i < argv.length; ++i )	{
			// Integer.parseInt widens to the long product id here. Non-numeric text throws
			// NumberFormatException, which ends main.
			if ( validArgValue(argv, i, "-product") )
				lProductId = Integer.parseInt(argv[++i],10);
			else if ( validArgValue(argv, i, "-actkey") )
				sActivationKey = argv[++i];
			else if ( validArgValue(argv, i, "-server") )
				sHostName = argv[++i];
			else if ( argv[i].equals("-h") || argv[i].equals("-help") )	{
				System.out.println("Usage: slmMgmtTest [-h|help] [-s|-server <server>] [-p|-product <productId>] [-a|-actkey <activationKey>]");
				System.exit(1);
			}
			else 	{
				System.out.println("Unknown argument: " + argv[i] );
				System.exit(1);
			}
		}

		System.out.println("\nSLM_Init: ");
		iRetval = slmMgmt.SLM_Init( "MgmtTest", sCustName);
		reportStatus("SLM_Init", iRetval);

		System.out.println("\nSetting debug variable");
		slmMgmt.setDebug(true);

		// Without -server, the licence is requested for the local machine's host name.
		if ( sHostName == null )
			sHostName = localMachine.getHostName();

		System.out.println("\nRequestLicense: " );
		iRetval = slmMgmt.RequestLicense(
								lProductId,								// the product id
								System.getProperty("user.name")			// the user name
										  .toLowerCase(),				// must be lowercase
								sHostName,								// hostname
								sLicenseId,								// filled with the licence Id
								lConfirmTime,							// confirm time
								lUserType,								// user type
								lDaysLeft								// days left
								);
		reportStatus("RequestLicense", iRetval);
		System.out.println( "\tlicenseId  : " + sLicenseId.getValue() );
		System.out.println( "\tconfirmTime: " + lConfirmTime.getValue() );
		System.out.println( "\tuserType   : " + lUserType.getValue() );
		System.out.println( "\tdaysLeft   : " + lDaysLeft.getValue() );

		System.out.println("\nConfirmLicense: " );

		iRetval = slmMgmt.ConfirmLicense(
								sLicenseId.getValue(),					// the licence Id
								lConfirmTime							// filled with the days left
								);
		reportStatus("ConfirmLicense", iRetval);
		// Success is tested here as 0 rather than through SlmReturn.SLM_OKAY. After this call,
		// lConfirmTime holds the days left.
		if ( iRetval == 0 )
			System.out.println( "\tdaysLeft   : " + lConfirmTime.getValue() );

		// ValidateLicense runs only when ConfirmLicense returned 0, because iRetval still holds
		// that result.
		if ( iRetval == 0 ) {
			System.out.println("\nValidateLicense: " );

			iRetval = slmMgmt.ValidateLicense(
								sLicenseId.getValue(),					// the licence Id
								lProductId								// the product id
								);
			reportStatus("ValidateLicense", iRetval);
		}

		System.out.println("\nReturnServerFile: " );
		iRetval = slmMgmt.ReturnServerFile(	lConfirmTime,					// filled with the number of hosts
											slmHost							// known servers
											);
		reportStatus("ReturnServerFile", iRetval);
		System.out.println("\tnrHosts: " + lConfirmTime.getValue() );
		// This runs even when ReturnServerFile fails. The count read back in lConfirmTime decides
		// how many slmHost slots are printed, so it must stay within SLM.MAX_SERVERS.
		for ( int i = 0; i < lConfirmTime.getValue(); i++ )
			System.out.println("\thost " + i +" : "
											+ slmHost[i].getHostName()
											+ ":"
											+ slmHost[i].getPortNumber());

		System.out.println("\nGetFile: " );
		// On success, sLicenseKey holds the license file text, which NewFile below writes back
		// unchanged for the same product.
		iRetval = slmMgmt.GetFile(	BclmImpl.BCLM_LICENSE_FILE,
									lProductId,						// get file for this product id
									sLicenseKey );					// fill licence key
		reportStatus("GetFile", iRetval);
		if ( iRetval == 0 ) {
			System.out.println("\tLicense File:\n" + sLicenseKey.getValue() + "\n");
		}

		System.out.println("\nNewFile: " );
		iRetval = slmMgmt.NewFile(	BclmImpl.BCLM_LICENSE_FILE,
									lProductId,
									sLicenseKey.getValue() );
		reportStatus("NewFile", iRetval);

		System.out.println("\nActivate: " );
		iRetval = slmMgmt.Activate(	sActivationKey ); 				// use the given activation key
		reportStatus("Activate", iRetval);

		System.out.println("\nProductLicense: " );
		iRetval = slmMgmt.ProductLicense(
								lConfirmTime,						// licence type
								lProductId,
								lUserType,
								lDaysLeft );
		reportStatus("ProductLicense", iRetval);
		if ( iRetval == 0 ) {
			System.out.println("\tlicenseType: " + lConfirmTime.getValue() );
			System.out.println("\tnLicenseOne: " + lUserType.getValue() );
			System.out.println("\tnLicenseTwo: " + lDaysLeft.getValue() );
		}


		System.out.println("\nGetMonitorData: " );
		// This call overwrites sLicenseKey with the monitor totals, so the license file text is
		// gone after this point.
		iRetval = slmMgmt.GetMonitorData (
								slmHost[0],
								SlmMonitorType.SLM_MONITOR_TOTALS,	// monitor level
								sLicenseKey							// fill with monitor info
								);
		reportStatus("GetMonitorData", iRetval);
		if ( iRetval == 0 ) {
			System.out.println("\tTotals:\n" + sLicenseKey.getValue() + "\n");
		}

		System.out.println("\nGetHostId ( " + slmHost[0].getHostName()
										  + ":"
										  + slmHost[0].getPortNumber() + " ):");
		iRetval = slmMgmt.GetHostId(
								slmHost[0],							// hostname, port number
								lConfirmTime							// hostId
								);
		reportStatus("GetHostId", iRetval);
		if ( iRetval == 0 ) {
			System.out.println("\thostId: " + lConfirmTime.getValue() );
		}

		System.out.println("\nSetDebugMode: " );
		iRetval = slmMgmt.SetDebugMode(
								slmHost[0],
								BclmImpl.BCLM_DBGALL,				// log level
								"",
								0x00000000 );
		reportStatus("SetDebugMode", iRetval);

		System.out.println("\nGetCustomerData " );
		// sLicenseKey is refilled a third time, here with the customer code.
		iRetval = slmMgmt.GetCustomerData(
								sCustName,
								sLicenseKey,
								sCustNumber
								);
		reportStatus("GetCustomerData", iRetval);
		if ( iRetval == 0 ) {
			System.out.println("\tCustName   : " + sCustName.getValue() );
			System.out.println("\tCustCode   : " + sLicenseKey.getValue() );
			System.out.println("\tCustNumber : " + sCustNumber.getValue() );
		}

		System.out.println("\nAddUser " );
		// AddUser, RemoveUser, AddServer and RemoveServer use the fixed product id 6072, not the
		// value given with -product.
		iRetval = slmMgmt.AddUser(
								6072L,								// productId
								"schorriemorrie",					// username
								1L,
								2L,
								0L
								);
		reportStatus("AddUser", iRetval);

		System.out.println("\nRemoveUser " );
		iRetval = slmMgmt.RemoveUser(
								6072L,								// productId
								"schorriemorrie"					// username
								);
		reportStatus("RemoveUser", iRetval);

		System.out.println("\nAddServer " );
		iRetval = slmMgmt.AddServer(
								6072L,								// productId
								"cnl_schorriemorrie",
								31483L,								// port number
								0L
								);
		reportStatus("AddServer", iRetval);

		System.out.println("\nRemoveServer " );
		iRetval = slmMgmt.RemoveServer(
								6072L,								// productId
								31483L								// port number
								);
		reportStatus("RemoveServer", iRetval);

		System.out.println("\nReleaseLicense: " );
		// This passes whatever RequestLicense left in sLicenseId, even if later calls failed.
		iRetval = slmMgmt.ReleaseLicense( sLicenseId.getValue() );	// the licence Id
		reportStatus("ReleaseLicense", iRetval);

		System.out.println("\nResetting debug variable");
		slmMgmt.setDebug(false);

	} // main


	// This class method determines if an argument matches the given key
	// and is followed by a value.
	public static boolean validArgValue(String[] sArr, int inx, String sKey)	{
		boolean bVal = false;

		// The caller's loop already keeps inx within bounds, so this branch exits only if it is
		// called from somewhere else.
		if ( inx < 0 || inx >= sArr.length ) 	{
			System.out.println("Internal error while parsing argument " + sKey);
			System.exit(1);
		}
		// The two-character prefix of the key also matches. For "-product", both "-p" and anything
		// else starting with "-p" return true.
		if ( sArr[inx].equals(sKey)
		     || sArr[inx].startsWith(sKey.substring(0, 2)) ) 	{
			// A matching key given as the last argument exits with status 1 instead of returning
			// true.
			if ( inx + 1 >= sArr.length ) 	{
				System.out.println("Missing value for argument " + sKey);
				System.exit(1);
			}
			bVal = true;
		}

		return bVal;
	} // validArgValue

} // class slmMgmtTest
