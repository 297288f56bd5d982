/*
 * Runs a fixed sequence of BclmMgmt calls against one product and prints each return code with its
 * text. The sequence is: init; request and confirm a license; read the server host list; fetch a
 * license file and send it back; activate; query product license counts; monitor and query the
 * first host; read customer data; add and remove a user, a desktop and a server; and release the
 * license. No return code is checked, so every step runs whatever the earlier ones returned. A few
 * LongRef and StringRef holders are reused as output parameters, so each printed value comes from
 * the most recent call that filled it.
 */
import com.garrarix.bclm.BclmHostAddress;
import com.garrarix.bclm.BclmImpl;
import com.garrarix.bclm.BclmMgmt;
import com.garrarix.bclm.LongRef;
import com.garrarix.bclm.StringRef;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Test harness for BclmMgmt class.
 * <br>
 * Test harness for the BclmMgmt class.  It is a standard Application class
 * with a MAIN function.
 */

public class bclmMgmtTest
{
    /**
     * Main test method
     */
    public
    static void main (String argv[])
        throws UnknownHostException
    {
        InetAddress  local;
        BclmMgmt    bclmMgmt;
        LongRef      confirmTime, userType, daysLeft;
        StringRef    custName, custNumber, output, licenseId;
        int          retVal, i;
        BclmHostAddress[] hostAddress;
        // Defaults to 1. -product overrides it for the request, file and product license calls,
        // while the add and remove calls use the literal 6072.
        long         productId = 1;
        // Sent to BclmActivate unless -actkey replaces it.
        String       actkey = "YOUR_ACTIVATION_KEY";

        local = InetAddress.getLocalHost();
        bclmMgmt = new BclmMgmt();

        // Each string holder starts as "empty", so a call that leaves one unchanged prints that
        // word.
        custName = new StringRef("empty");
        // also receives the customer code
        output = new StringRef("empty");
        custNumber = new StringRef("empty");
        licenseId = new StringRef("empty");
        // the long references are reused for the results of the later calls
        confirmTime = new LongRef(1);
        userType = new LongRef(2);
        daysLeft = new LongRef(3);
        // Four host slots are created up front for BclmReturnServerFile to fill. The host loop and
        // the later calls on hostAddress[0] depend on these objects existing.
        hostAddress = new BclmHostAddress[4];
        hostAddress[0] = new BclmHostAddress();
        hostAddress[1] = new BclmHostAddress();
        hostAddress[2] = new BclmHostAddress();
        hostAddress[3] = new BclmHostAddress();

        // Options also match on their first two characters through validArgValue, so -p and -a
        // work too. Any argument other than these and -h or -help ends the program with status 1.
        for (i = 0; i < argv.length; i++)
        {
            if (validArgValue(argv, i, "-product"))
            {
                i++;
                // Parsed as a decimal int and widened to long; a non-numeric value throws
                // NumberFormatException.
                productId = Integer.parseInt(argv[i], 10);
            }
            else if (validArgValue(argv, i, "-actkey"))
            {
                i++;
                actkey = argv[i];
            }
            else if (argv[i].equals("-h") || argv[i].equals("-help"))
            {
                System.out.println("Usage: bclmMgmtTest [-p|-product <productId>] [-a|-actkey <activationKey>] [-help|-h]");
                System.exit(1);
            }
            else
            {
                System.out.println("Unknown argument: " + argv[i]);
                System.exit(1);
            }
        }

        System.out.println("\nBclmInitMgmt: ");
        // The result is printed but not acted on, so the steps below run even if init failed.
        retVal = bclmMgmt.BclmInitMgmt("bclmMgmtTest");
        System.out.println("BclmInit returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");

        System.out.println("\nSetting debug variable");
        bclmMgmt.setDebug(true);

        System.out.println("\nBclmRequestLicense: ");
        retVal = bclmMgmt.BclmRequestLicense(
                productId,
                System.getProperty("user.name").toLowerCase(),
                local.getHostName(),
                licenseId,
                confirmTime,
                userType,
                daysLeft
                );
        System.out.println("BclmRequestLicense returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");
        System.out.println("\tlicenseId  : " + licenseId.getValue());
        System.out.println("\tconfirmTime: " + confirmTime.getValue());
        System.out.println("\tuserType   : " + userType.getValue());
        System.out.println("\tdaysLeft   : " + daysLeft.getValue());

        System.out.println("\nBclmConfirmLicense: ");
        // Confirms the id the request just returned, and overwrites confirmTime with the value
        // printed as daysLeft.
        retVal = bclmMgmt.BclmConfirmLicense(licenseId.getValue(), confirmTime);
        System.out.println("BclmConfirmLicense returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");
        System.out.println("\tdaysLeft   : " + confirmTime.getValue());

        System.out.println("\nBclmReturnServerFile: ");
        // confirmTime now receives the host count, and hostAddress receives the hosts themselves.
        retVal = bclmMgmt.BclmReturnServerFile(confirmTime, hostAddress);
        System.out.println("BclmReturnServerFile returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");
        System.out.println("\tnrHosts: " + confirmTime.getValue());
        // The count must not exceed the four preallocated slots, or this loop throws
        // ArrayIndexOutOfBoundsException. A count of 2, for example, prints host 0 and host 1.
        for (i = 0; i < confirmTime.getValue(); i++)
        {
            System.out.println("\thost " + i + " : " +
                               hostAddress[i].getHostName() + ":" +
                               hostAddress[i].getPortNumber());
        }

        System.out.println("\nBclmGetFile: ");
        // Fills output with the license file text and confirmTime with a number that the next call
        // passes back unchanged.
        retVal = bclmMgmt.BclmGetFile(BclmImpl.BCLM_LICENSE_FILE, productId, output, confirmTime);
        System.out.println("BclmGetFile returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");
        System.out.println("\tLicense File:\n" + output.getValue() + "\n");

        System.out.println("\nBclmNewFile: ");
        // Sends back the file just fetched, together with the number returned beside it, so this
        // call writes what the previous one read.
        retVal = bclmMgmt.BclmNewFile(
                BclmImpl.BCLM_LICENSE_FILE,
                productId,
                output.getValue(),
                confirmTime.getValue());
        System.out.println("BclmNewFile returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");

        System.out.println("\nBclmActivate: ");
        retVal = bclmMgmt.BclmActivate(actkey);
        System.out.println("BclmActivate returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");

        System.out.println("\nBclmProductLicense: ");
        // Reuses the three LongRefs as outputs; they are printed as licenseType, nLicenseOne and
        // nLicenseTwo.
        retVal = bclmMgmt.BclmProductLicense(
                confirmTime,
                productId,
                userType,
                daysLeft);
        System.out.println("BclmProductLicense returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");
        System.out.println("\tlicenseType: " + confirmTime.getValue());
        System.out.println("\tnLicenseOne: " + userType.getValue());
        System.out.println("\tnLicenseTwo: " + daysLeft.getValue());

        System.out.println("\nBclmMonitor: ");
        // Queries the first host from the server file. If that call returned no hosts,
        // hostAddress[0] is still the default-constructed object created above. The text goes into
        // output and the number into confirmTime, replacing earlier values.
        retVal = bclmMgmt.BclmMonitor(
                hostAddress[0],
                BclmImpl.BCLM_MONITOR_TOTALS,
                output,
                confirmTime);
        System.out.println("BclmMonitor returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");
        System.out.println("\tTotals:\n" + output.getValue() + "\n");

        System.out.println("\nBclmGetHostId ( " + hostAddress[0].getHostName() + ":" +
                hostAddress[0].getPortNumber() + " ):");
        // The host id arrives in confirmTime, replacing the value the monitor call left.
        retVal = bclmMgmt.BclmGetHostId(
                hostAddress[0],
                confirmTime);
        System.out.println("BclmGetHostId returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");
        System.out.println("\thostId: " + confirmTime.getValue());

        System.out.println("\nBclmSetDebugMode: ");
        // Mask BCLM_DBGALL, an empty string and 0 are sent to the first host.
        retVal = bclmMgmt.BclmSetDebugMode(
                hostAddress[0],
                BclmImpl.BCLM_DBGALL,
                "",
                0L);
        System.out.println("BclmSetDebugMode returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");

        System.out.println("\nBclmCustomerData ");
        // output is reused for the second result, replacing the monitor totals printed earlier.
        retVal = bclmMgmt.BclmCustomerData(
                custName,
                output,
                custNumber);
        System.out.println("BclmCustomerData returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");
        System.out.println("\tCustName   : " + custName.getValue());
        System.out.println("\tCustCode   : " + output.getValue());
        System.out.println("\tCustNumber : " + custNumber.getValue());

        System.out.println("\nBclmAddUser ");
        // Uses product 6072 regardless of -product. The same name is removed in the next step, so
        // a run in which both calls succeed leaves the user list as it found it.
        retVal = bclmMgmt.BclmAddUser(
                6072,
                "schorriemorrie",
                1,
                2,
                0);
        System.out.println("BclmAddUser returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");

        System.out.println("\nBclmRemoveUser ");
        retVal = bclmMgmt.BclmRemoveUser(
                6072,
                "schorriemorrie");
        System.out.println("BclmRemoveUser returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");

        System.out.println("\nBclmAddDesktop ");
        // Paired with the removal of the same desktop name below, so the two calls cancel out when
        // both succeed.
        retVal = bclmMgmt.BclmAddDesktop(
                "cnl_schorriemorrie",
                0);
        System.out.println("BclmAddDesktop returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");

        System.out.println("\nBclmRemoveDesktop ");
        retVal = bclmMgmt.BclmRemoveDesktop(
                "cnl_schorriemorrie");
        System.out.println("BclmRemoveDesktop returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");

        System.out.println("\nBclmAddServer ");
        // The server added here is removed next with the same product 6072 and the same value
        // 31483.
        retVal = bclmMgmt.BclmAddServer(
                6072,
                "cnl_schorriemorrie",
                31483,
                0);
        System.out.println("BclmAddServer returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");

        System.out.println("\nBclmRemoveServer ");
        retVal = bclmMgmt.BclmRemoveServer(
                6072,
                31483);
        System.out.println("BclmRemoveServer returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");

        System.out.println("\nBclmReleaseLicense: ");
        // Releases the id from the request at the start. If that request failed, whatever
        // licenseId then holds is sent, for example the initial "empty".
        retVal = bclmMgmt.BclmReleaseLicense(licenseId.getValue());
        System.out.println("BclmReleaseLicense returns: " + retVal + " ("
                + bclmMgmt.BclmError2String(retVal) + ")");
    }

    /**
     * Method which returns true if the specified value was assigned to an argument
     */
    public
    static boolean
    validArgValue( String[] sArr, int inx, String sKey )
    {
        boolean bVal = false;

        if ( inx<0 || inx>=sArr.length )
        {
            System.out.println("Internal error while parsing argument " + sKey);
            System.exit(1);
        }

        // A full match or a match on the key's first two characters counts, and a value must
        // follow or the program exits with status 1; the option loop relies on this before it
        // reads argv[i + 1].
        if ( sArr[ inx ].equals( sKey )             // specified string matches
        ||   sArr[ inx ].startsWith(sKey.substring(0,2))
        )
        {
            if ( inx+1 >= sArr.length)
            {
                System.out.println("Missing value for argument " + sKey);
                System.exit(1);
            }
            bVal = true;
        }
        return bVal;
    }
}
