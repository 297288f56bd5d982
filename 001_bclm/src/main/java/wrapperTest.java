/*
 * Runs a request, confirm and release cycle against LicenseManager for a chosen number of loops,
 * pausing between steps. main parses options into static fields shared with baanC and Delay, then
 * hands control to baanC, which initializes the manager once and repeats the cycle. Each License
 * object reports its outcome through getState, where 0 means success. A failed request counts
 * toward iMaxErrors and can end the loop early.
 */
import com.garrarix.bclm.License;
import com.garrarix.bclm.LicenseManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class wrapperTest {
	// Variables
	static int			loops = 1;
	static int			productId = 1005;
	/**
	 * Held in milliseconds. A -sleep value of 5 becomes 5000 here.
	 */
	static int			sleep = 3000;
	/**
	 * Seconds form of sleep, used only in the debug message. With the default of 3000 ms it is 3.
	 */
	static int			sleepSec;
	static int			iNrErrors = 0;
	static boolean		debugMode = false;
	/**
	 * With a limit of 1, the first failed RequestLicense stops the loop.
	 */
	final static int	iMaxErrors = 1;


	/*
	 *	Program starts here
	 */
	public static void main ( String[] argv )
		throws UnknownHostException	{

		for ( int i = 0; i < argv.length; ++i ) 	{
			// The -loop, -product and -sleep options each consume their value through ++i.
			// Arguments that match nothing and are not a help flag are ignored.
			if ( validArgValue(argv, i, "-loop") )
				loops = Integer.parseInt(argv[++i],10);
			else if ( validArgValue(argv, i, "-product") )
				productId = Integer.parseInt(argv[++i],10);
			else if ( validArgValue(argv, i, "-sleep") )
				sleep = 1000 * Integer.parseInt(argv[++i],10);
			else if ( argv[i].equals("-d") || argv[i].equals("-debug") )
				debugMode = true;
			else 	{
				if ( argv[i].equals("-h") || argv[i].equals("-help") ) 	{
					System.out.println("Usage: wrapperTest [-p|-product <productId>] [-l|-loop <nr>] [-help|-h] [-d|-debug] [-s|-sleep <sec>]");
					System.exit(1);
				}
			}
		} // arguments
		// 1000 * seconds is int arithmetic, so a huge -sleep value can wrap to a negative number,
		// which makes Thread.sleep throw IllegalArgumentException.
		sleepSec = sleep / 1000;

		baanC();
	}


	// Delay of sleep milliseconds
	public static void Delay() {
		if ( debugMode )
			System.out.println("Start delay of " + sleepSec + " seconds.");
		try {
			Thread.sleep(sleep);
		}
		catch (InterruptedException e) {
			// An interrupt cuts the pause short, and the caller carries on with its next step.
			System.out.println("Interrupt during \"Delay()\".");
		}

	} // Delay


	/*
	 *	Request, confirm and release a licence for each loop
	 */
	public static void baanC () throws UnknownHostException 	{

		String	sName= System.getProperty("user.name")
									 .toLowerCase();		// must be lowercase
		InetAddress	localMachine	 = InetAddress.getLocalHost();
		String		sHost = localMachine.getHostName();

		License			lic;
		LicenseManager	licMan;

		int		state;

		if ( debugMode )
			System.out.println("before new LicenceManager");

		licMan = new LicenseManager();

		System.out.println("Initializing");
		// The returned state is printed only in debug mode, and the loop runs whatever Initialize
		// returned.
		state = licMan.Initialize ("wrapperTest");

		if ( debugMode )	{
			System.out.println(
				"Initialize returns: "
				+ state + " (" + licMan.BclmError2String(state) + ")");
			System.out.println("");

			System.out.println("Setting debug variable");
			licMan.setDebug(debugMode);
		}

		while ( loops > 0 ) {
			System.out.println("");
			System.out.print("RequestLicense ("
							 + productId
							 + ", "
							 + sName
							 + ", "
							 + sHost
							 + ") loop-count = "
							 + loops);
			lic = licMan.RequestLicense (productId, sName, sHost);

			state = lic.getState();

			if (state != 0 )	{
				System.out.println(" gives error: "
								   + state
								   + " ("
								   + licMan.BclmError2String(state)
								   + ")");

				// The error count increases only on a failed request. Confirm and release failures
				// are printed but never stop the loop.
				if ( ++iNrErrors >= iMaxErrors )
					break;
			}
			else	{
				System.out.println(": ready");
				if ( debugMode )	{
					lic.setDebug(debugMode);
					System.out.println("\tgetLicenseId  : "
										+ lic.getLicenseId());
					System.out.println("\tgetConfirmTime: "
										+ lic.getConfirmTime());
					System.out.println("\tgetDaysLeft   : "
										+ lic.getDaysLeft());
					System.out.println("\tgetUserType   : "
										+ lic.getUserType());
				}
			}
			Delay();

			System.out.print("ConfirmLicense");
			licMan.ConfirmLicense (lic);

			state = lic.getState();

			// In debug mode this branch prints even when state is 0, so days left are shown only
			// outside debug.
			if (state != 0 || debugMode )
				System.out.println(" -> error: "
								   + state
								   + " ("
								   + licMan.BclmError2String(state)
								   + ")");
			else
				System.out.println(": getDaysLeft = "
								   + lic.getDaysLeft());

			Delay();

			System.out.println("ReleaseLicense");
			licMan.ReleaseLicense (lic);

			state = lic.getState();
			if ( state != 0 )
				System.out.println("\tError: "
								   + state
								   + " ("
								   + licMan.BclmError2String(state)
								   +	")");

			lic = null;
			// There is no pause after the final cycle. For example, loops=2 with sleep 3000 gives
			// 3 pauses and then 2, which is 15 seconds in total.
			if ( loops > 1 )
				Delay();
			loops--;
		} // while ( loops > 0 )
	}


	// This class method determines if an argument matches the given key
	// and is followed by a value.
	public static boolean validArgValue(String[] sArr, int inx, String sKey)	{
		boolean bVal = false;

		if ( inx < 0 || inx >= sArr.length ) 	{
			System.out.println("Internal error while parsing argument " + sKey);
			System.exit(1);
		}
		if ( sArr[inx].equals(sKey)
		     || sArr[inx].startsWith(sKey.substring(0, 2)) ) 	{
			if ( inx + 1 >= sArr.length ) 	{
				System.out.println("Missing value for argument " + sKey);
				System.exit(1);
			}
			bVal = true;
		}

		return bVal;
	} // validArgValue

} // class wrapperTest
