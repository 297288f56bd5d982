import com.garrarix.bclm.LongRef;
import com.garrarix.bclm.SLM;
import com.garrarix.bclm.StringRef;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Test harness for SLM class.
 *
 */
public class slmApplTest
{
    /**
     * Counted down by the confirm thread. main sets it to 0 after its wait, which stops the loop
     * once the thread wakes.
     */
    static volatile int loops = 3;
    static int sleep = 3;
    static String licenseId = "";
    static SLM slmAppl = new SLM ();

    /**
     * Main test method
     *
     * Arguments
     *
     * -l      loops    Number of confirm loops performed (default = 3)
     * -s      sleep    Number of seconds to sleep (default = 3)
     * -product product  Product Id (default = 6072)
     * -h or -help      Show usage
     */
    public
    static void main (String argv[])
        throws UnknownHostException, InterruptedException
    {
        InetAddress  local;
        LongRef      confirmTime, userType, daysLeft;
        StringRef    licenseId;
        int          retVal;
        long         productId = 6072;

            // Throws UnknownHostException if the local host name cannot be resolved; main declares
            // it.
            local = InetAddress.getLocalHost();
        confirmTime = new LongRef(1);
        userType = new LongRef(2);
        daysLeft = new LongRef(3);
        // also receives the error text of the init call
        licenseId = new StringRef("");

        // Options are matched by their first two characters. Arguments that match no option are
        // ignored.
        for (int i = 0; i < argv.length; i++)
        {
            if (validArgValue(argv, i, "-sleep"))
            {
                i++;
                sleep = Integer.parseInt(argv[i], 10);
            }
            else if (validArgValue(argv, i, "-loop"))
            {
                i++;
                loops = Integer.parseInt(argv[i], 10);
            }
            else if (validArgValue(argv, i, "-product"))
            {
                i++;
                productId = Integer.parseInt(argv[i], 10);
            }
            else if (argv[i].equals("-h") || argv[i].equals("-help"))
            {
                System.out.println("Usage:\n\tslmApplTest [-l|-loop <nrLoops>] [-p|-product <productId>] [-help|-h] [-s|-sleep <seconds>]");
                System.exit(1);
            }
        }

        System.out.println("\nSLM_Init: ");
        // On failure, licenseId holds the error text that is printed below.
        retVal = slmAppl.SLM_Init("slmApplTest", licenseId);
        printResult("SLM_Init", retVal);
        if (retVal != 0)
        {
            System.out.println("\tError: " + licenseId.getValue());
            System.out.println("Bailing out");
            System.exit(1);
        }


        //  Set the debug variable in the class which is used to trigger the debugging code in the methods
        System.out.println("\nSetting debug variable");
        slmAppl.setDebug(true);

        System.out.println("\nRequestLicense:");
        System.out.println("\tproductId  : " + productId);
        System.out.println("\tuserName   : " +
               System.getProperty("user.name").toLowerCase());
        System.out.println("\tdesktopName: " + local.getHostName());
        retVal = slmAppl.RequestLicense
            (
              productId,
              System.getProperty("user.name").toLowerCase(),
              local.getHostName(),
              licenseId,
              confirmTime,
              userType,
              daysLeft
            );
        printResult("RequestLicense", retVal);
        System.out.println("\tlicenseId  : " + licenseId.getValue());
        System.out.println("\tconfirmTime: " + confirmTime.getValue());
        System.out.println("\tuserType   : " + userType.getValue());
        System.out.println("\tdaysLeft   : " + daysLeft.getValue());
        if (retVal != 0)
        {
            System.out.println("Bailing out");
            System.exit(1);
        }

        // Stored in a static field so the thread can read it.
        slmApplTest.licenseId = licenseId.getValue();

        // Spawn confirm thread
        Thread confirmLoop = new Thread()
        {
            public void run()
            {
                int          retVal;
                LongRef      confirmTime;

                confirmTime = new LongRef(1);
                // This loop has no worker check, so the thread can only stop through loops
                // reaching 0 or a failed confirm exit.
                while (slmApplTest.loops > 0)
                {
                    try
                    {
                        // sleep slightly less than the full interval
                        sleep ( slmApplTest.sleep * 999 );
                    }
                    catch ( InterruptedException ex )
                    {
                        // will not happen
                    }

                    System.out.println("\nConfirmLicense: ");
                    retVal = slmApplTest.slmAppl.ConfirmLicense
                        (slmApplTest.licenseId, confirmTime);
                    slmApplTest.printResult("ConfirmLicense", retVal);
                    System.out.println("\tdaysLeft   : " +
                        confirmTime.getValue());
                    if (retVal != 0)
                    {
                        System.out.println("Bailing out");
                        System.exit(1);
                    }
                    slmApplTest.loops--;
                }
            }
        };
        confirmLoop.start();

        try
        {
            // Reads loops right after start(); with the defaults, main waits 3 * 4 * 1000 = 12000
            // ms.
            Thread.sleep ( sleep * (loops + 1) * 1000 );
        }
        catch ( InterruptedException ex )
        {
            // will not happen
        }

        // The thread checks this only at the top of its loop, so a confirm already past its sleep
        // still runs; main waits for it to end before the release.
        loops = 0;
        confirmLoop.join();

        System.out.println("\nReleaseLicense: ");
        retVal = slmAppl.ReleaseLicense(licenseId.getValue());
        printResult("ReleaseLicense", retVal);

        System.out.println("\nSetServerId: ");
        retVal = slmAppl.SetServerId(0, 290334);
        printResult("SetServerId", retVal);
        System.out.println("\nSetServerId: ");
        retVal = slmAppl.SetServerId(34, 123456);
        printResult("SetServerId", retVal);
        System.out.println("\nGetServerId: ");
        // confirmTime receives the server id.
        retVal = slmAppl.GetServerId(34, confirmTime);
        printResult("SlmGetServerId", retVal);
        System.out.println("\tlongRef contains " + confirmTime.value);
    }

    /**
     * Method to print the result of a query.
     */
    public
    static
    void
    printResult( String sFunc, int iRes )
    {
        // Prints the function name, the code and its text in the same format as the other test
        // programs.
        System.out.println(sFunc + " returns: " + iRes +
            " (" + slmAppl.Error2String(iRes) + ")");
    }

    /**
     * Method which returns true if the specified value was assigned to an argument
     */
    public
    static boolean
    validArgValue( String[] sArr, int inx, String sKey )
    {
        boolean bVal = false;

        // A guard on the caller's index; an index outside the array ends the program.
        if ( inx<0 || inx>=sArr.length )
        {
            System.out.println("Internal error while parsing argument " + sKey);
            System.exit(1);
        }

        // Only the first two characters of the key are compared, so any argument starting with
        // "-s" counts as -sleep.
        if ( sArr[ inx ].equals( sKey )             // specified string matches
        ||   sArr[ inx ].startsWith(sKey.substring(0,2))
        )
        {
            // A matching option with no following value ends the program.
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
