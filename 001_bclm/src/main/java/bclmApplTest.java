/*
 * Drives BclmAppl through one license cycle from the command line: parse options, initialise,
 * request a license for the local user name and host name, confirm it repeatedly from a background
 * thread, then release it and exercise the server id setter and getter. Main and the confirm
 * thread share the static fields loops, sleep, licenseId, bclmAppl and worker. Main writes
 * licenseId and initLoops before it starts the thread, and later ends the thread by zeroing loops,
 * interrupting it and clearing worker. The init and request calls must return 0 before any confirm
 * runs; otherwise the program exits with status 1.
 */
import com.garrarix.bclm.BclmAppl;
import com.garrarix.bclm.LongRef;
import com.garrarix.bclm.StringRef;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Test harness for BclmAppl class.
 * <br>
 * Test harness for the BclmAppl class.  It is a standard Application class
 * with a MAIN function.
 *
 */
public class bclmApplTest
{
    /**
     * Remaining confirm count. The -loop option sets it, the confirm thread decrements it after
     * each successful confirm, and main sets it to 0 to stop the thread.
     */
    static int loops = 3;
    /**
     * Copy of loops taken before the thread starts, so main's wait is based on the requested count
     * and not on a value the thread has already decremented.
     */
    static int initLoops;
    static int sleep = 3;
    static String licenseId = "";
    static BclmAppl bclmAppl = new BclmAppl ();
    /**
     * The confirm thread sets this to itself, and its loop runs only while this still names the
     * running thread, so main clearing it ends the loop; volatile makes main's write visible to
     * the thread.
     */
    static volatile Thread worker;

    /**
     * Main test method
     *
     * Arguments<br>
     *
     * -l      loops    Number of confirm loops performed (default = 3)<br>
     * -s      sleep    Number of seconds to sleep (default = 3) <br>
     * -product product  Product Id (default = 6072) <br>
     * -h or -help      Show usage <br>
     */
    public
    static void main (String argv[])
        throws UnknownHostException
    {
        InetAddress  local;
        LongRef      confirmTime, userType, daysLeft;
        StringRef    licenseId;
        int          retVal;
        long         productId = 6072;

        local = InetAddress.getLocalHost();
        confirmTime = new LongRef(1);
        userType = new LongRef(2);
        daysLeft = new LongRef(3);
        // also receives the error text of the init call
        licenseId = new StringRef("");

        // Options are tested in this order and also match on their first two characters, so any
        // argument starting with -s is taken as sleep. Arguments that match nothing are skipped,
        // and each value is parsed as a decimal int, so a non-numeric value ends the program with
        // NumberFormatException.
        for (int i = 0; i < argv.length; i++)
        {
            if (validArgValue(argv, i, "-sleep"))
            {
                // Step past the value so it is not examined as an option itself; validArgValue has
                // already made sure it exists.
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
                System.out.println("Usage: bclmApplTest [-l|-loop <nrLoops>] [-p|-product <productId>] [-help|-h] [-s|-sleep <seconds>]");
                System.exit(1);
            }
        }

        System.out.println("\nInit: ");
        // Any non-zero result counts as failure, here and for every later call that is checked.
        retVal = bclmAppl.BclmInit("bclmApplTest", licenseId);
        System.out.println("Init returns: " + retVal + " ("
                           + bclmAppl.BclmError2String(retVal) + ")");
        if (retVal != 0)
        {
            System.out.println("\tError: " + licenseId.getValue());
            System.out.println("Bailing out");
            System.exit(1);
        }


        // set the debug variable which is used to trigger the debugging code in the methods
        System.out.println("\nSetting debug variable");
        bclmAppl.setDebug(true);

        System.out.println("\nRequestLicense:");
        System.out.println("\tproductId  : " + productId);
        System.out.println("\tuserName   : " +
               System.getProperty("user.name").toLowerCase());
        System.out.println("\tdesktopName: " + local.getHostName());
        retVal = bclmAppl.BclmRequestLicense
            (
              productId,
              System.getProperty("user.name").toLowerCase(),
              local.getHostName(),
              licenseId,
              confirmTime,
              userType,
              daysLeft
            );
        System.out.println("RequestLicense returns: " + retVal + " ("
                           + bclmAppl.BclmError2String(retVal) + ")");
        System.out.println("\tlicenseId  : " + licenseId.getValue());
        System.out.println("\tconfirmTime: " + confirmTime.getValue());
        System.out.println("\tuserType   : " + userType.getValue());
        System.out.println("\tdaysLeft   : " + daysLeft.getValue());
        if (retVal != 0)
        {
            System.out.println("Bailing out");
            System.exit(1);
        }

        // The confirm thread reads the license id from this static field, because inside main the
        // local StringRef of the same name shadows it.
        bclmApplTest.licenseId = licenseId.getValue();
        initLoops = loops;

        // Spawn confirm thread
        Thread confirmLoop = new Thread()
        {
            public void run()
            {
                int          retVal;
                LongRef      confirmTime;

                // Registers this thread so main can interrupt it and so the loop condition can
                // tell when main has cleared worker.
                bclmApplTest.worker = Thread.currentThread();
                confirmTime = new LongRef(1);
                while ((bclmApplTest.loops > 0) && (bclmApplTest.worker == Thread.currentThread()))
                {
                    try
                    {
                        // sleep slightly less than the full interval
                        Thread.sleep ( bclmApplTest.sleep * 999 );
                    }
                    catch ( InterruptedException ex )
                    {
                        // interrupted when the test ends
                    }
                    // Main zeroes loops before it interrupts, so a sleep cut short lands here and
                    // leaves without another confirm.
                    if (bclmApplTest.loops <= 0)
                        break;

                    System.out.println("\nConfirmLicense: ");
                    retVal = bclmApplTest.bclmAppl.BclmConfirmLicense
                        (bclmApplTest.licenseId, confirmTime);
                    System.out.println("ConfirmLicense returns: " + retVal
                        + " (" + bclmApplTest.bclmAppl.BclmError2String(retVal)
                        + ")");
                    System.out.println("\tdaysLeft   : " +
                        confirmTime.getValue());
                    if (retVal != 0)
                    {
                        System.out.println("Bailing out");
                        System.exit(1);
                    }
                    // Counts down only after a successful confirm, because a failure has already
                    // exited the process.
                    bclmApplTest.loops--;
                }
            }
        };
        confirmLoop.start();

        try
        {
            // Waits one interval more than the confirms need: with the defaults this is 3 × (3 +
            // 1) × 1000 = 12000 ms, against about 3 × 2997 ms of thread sleeps for the three
            // confirms.
            Thread.sleep ( sleep * (initLoops + 1) * 1000 );
        }
        catch ( InterruptedException ex )
        {
            // will not happen
        }

        // Stop the thread before releasing: zeroing loops, interrupting its sleep and clearing
        // worker each make its loop exit at the next check.
        loops = 0;
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }

        System.out.println("\nReleaseLicense: ");
        // The result is printed but not checked, so the server id calls run whatever the release
        // returns.
        retVal = bclmAppl.BclmReleaseLicense(licenseId.getValue());
        System.out.println("ReleaseLicense returns: " + retVal + " ("
                           + bclmAppl.BclmError2String(retVal) + ")");

        System.out.println("\nSetServerId: ");
        retVal = bclmAppl.BclmSetServerId(0, 290334);
        System.out.println("SetServerId returns: " + retVal + " ("
                           + bclmAppl.BclmError2String(retVal) + ")");
        System.out.println("\nSetServerId: ");
        retVal = bclmAppl.BclmSetServerId(34, 123456);
        System.out.println("SetServerId returns: " + retVal + " ("
                           + bclmAppl.BclmError2String(retVal) + ")");
        System.out.println("\nGetServerId: ");
        // confirmTime is reused only to hold the value read back for 34, the same first argument
        // given to the preceding set call.
        retVal = bclmAppl.BclmGetServerId(34, confirmTime);
        System.out.println("GetServerId returns: " + retVal + " ("
                           + bclmAppl.BclmError2String(retVal) + ")"
                           + ", longRef contains " + confirmTime.value);
    }

    /**
     * Method which returns true if the specified value was assigned to an argument
     */
    public
    static boolean
    validArgValue( String[] sArr, int inx, String sKey )
    {
        boolean bVal = false;

        // Guards against an index outside the array; the program exits with status 1 rather than
        // throwing.
        if ( inx<0 || inx>=sArr.length )
        {
            System.out.println("Internal error while parsing argument " + sKey);
            System.exit(1);
        }

        // Besides the full key, any argument that shares the key's first two characters matches,
        // for example -l, -loop or -loops for -loop. A match with no argument after it exits with
        // status 1.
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
