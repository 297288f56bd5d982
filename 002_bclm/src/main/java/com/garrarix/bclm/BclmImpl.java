/*
 * Declares the Java side of a native license manager binding: integer constants for debug trace
 * bits, file kinds, license support flags, obtained license types, monitor levels, result codes
 * and user weight, plus package-private static native methods. A static initializer runs once when
 * the class is initialized, picks the library name BclmImpl or BclmImpl64 from the JVM data model
 * and OS name, and passes it to BclmGetShLib.getShLib before any method of the class can run. One
 * static debug flag, set by setDebug and read by getVersion and getDebug, gates console tracing.
 * The entry points init and main only print a message and terminate the JVM.
 */
package com.garrarix.bclm;

public class BclmImpl {
    /**
     * Returned unchanged by getVersion, so it is the only version number this class reports.
     */
    private final static int BCLM_IMPL_JV_CURRENT_VERSION = 1;

    /**
     * Static, so one flag is shared by every instance and by the static methods; it starts false,
     * so nothing is printed until setDebug(true) is called.
     */
    private static boolean debug = false;

    /**
     * Each value from DBGCONN to DBGLICREG holds a single bit, so they can be OR-ed into one mask,
     * e.g. DBGCONN | DBGSYNC = 0x0003.
     */
    public final static int BCLM_DBGNONE   =  0x0000;
    public final static int BCLM_DBGCONN   =  0x0001; /* Open_server tracing   */
    public final static int BCLM_DBGSYNC   =  0x0002; /* Open_server tracing   */
    public final static int BCLM_DBGPROT   =  0x0004; /* Open_session tracing  */
    public final static int BCLM_DBGCLM    =  0x0008; /* License manager trace */
    public final static int BCLM_DBGLM     =  0x0010; /* Local manager trace   */
    public final static int BCLM_DBGNDLM   =  0x0020; /* ND local trace        */
    public final static int BCLM_DBGCULM   =  0x0040; /* CU local trace        */
    public final static int BCLM_DBGNULM   =  0x0080; /* NU local trace        */
    public final static int BCLM_DBGSLM    =  0x0100; /* Server manager trace  */
    public final static int BCLM_DBGXML    =  0x0200; /* XML manager trace     */
    public final static int BCLM_DBGJAVA   =  0x0400; /* JAVA specific tracing */
    public final static int BCLM_DBGLICREG =  0x8000; /* Verify license regis  */
    /**
     * 0xFFFF covers every bit of the low sixteen, including DBGLICREG at 0x8000, but none of the
     * bits at 0x10000 and above.
     */
    public final static int BCLM_DBGALL    =  0xFFFF; /* Everything            */
    public final static int BCLM_DBGAPPEND =  0x10000; /* Append to log-file    */
    public final static int BCLM_DBGSAVE   =  0x20000; /* Only set-request      */
    /**
     * 0x30000 equals 0x10000 | 0x20000, so as a bit pattern it is the same as DBGAPPEND combined
     * with DBGSAVE.
     */
    public final static int BCLM_DBGRESTORE =    0x30000; /* Only get-request      */

    /**
     * File kinds are distinct numbers from 1 to 7, not bits, so they cannot be combined.
     */
    public final static int BCLM_LICENSE_FILE         = 1;
    public final static int BCLM_DESKTOP_FILE         = 2;
    public final static int BCLM_USER_FILE            = 3;
    public final static int BCLM_SERVER_FILE          = 4;
    public final static int BCLM_VERSIONS_FILE        = 5;
    public final static int BCLM_REGISTERED_FILE      = 6;
    public final static int BCLM_MUI_SETTINGS_FILE    = 7;

    /**
     * Support values are powers of two so several fit in one mask, e.g. named desktop plus server
     * support is 1 | 8 = 9.
     */
    public final static int BCLM_NAMED_DESKTOP_LICENSE_SUPPORT   = 1;
    public final static int BCLM_CONCURRENT_USER_LICENSE_SUPPORT = 2;
    public final static int BCLM_NAMED_USER_LICENSE_SUPPORT      = 4;
    public final static int BCLM_SERVER_LICENSE_SUPPORT          = 8;

    /**
     * Obtained types are plain codes 0 to 3 and do not match the support bits: named user is 2
     * here but 4 as a support flag.
     */
    public final static int BCLM_NAMED_DESK_LICENSE  = 0; /* desk license obtained            */
    public final static int BCLM_CONC_USER_LICENSE   = 1; /* concurrent user license obtained */
    public final static int BCLM_NAMED_USER_LICENSE  = 2; /* named user license obtained      */
    public final static int BCLM_SERVER_LICENSE      = 3; /* named server license obtained    */

    public final static int BCLM_MONITOR_TOTALS      = 1;
    public final static int BCLM_MONITOR_DETAILS     = 2;
    public final static int BCLM_MONITOR_STATISTICS  = 3;
    public final static int BCLM_MONITOR_INTERNALS   = 4;

    // Result codes.

    public final static int
    BCLM_OKAY              = 0, /* No error - operation successful */
    BCLM_INIT              = 1, /* DLM is not properly initted     */
    BCLM_MASTER            = 2, /* Operation not allowed on master */
    BCLM_CONNECT           = 3, /* Connection phase problems       */
    BCLM_PROTERROR         = 4, /* Protocol violation              */
    BCLM_PRODUCT           = 5, /* product not found               */
    BCLM_STARTDATE         = 6, /* Product not valid (yet)         */
    BCLM_ENDDATE           = 7, /* Product expired                 */
    BCLM_LICENSE           = 8, /* No license available            */
    BCLM_DESKTOP           = 9, /* Desktop not known               */
    BCLM_CCLICENSE        = 10, /* Concurrent user license limit   */
    BCLM_USER             = 11, /* User not known                  */
    BCLM_NUDESKTOP        = 12, /* ND used by other user           */
    BCLM_SERVER           = 13, /* Server not known                */
    BCLM_LICENSEID        = 14, /* License Id invalid              */
    BCLM_EXPIRED          = 15, /* Service expired                 */
    BCLM_SLAVE            = 16, /* Operation only allowed on master*/
    BCLM_FILE             = 17, /* File manipulation error         */
    BCLM_VERSION          = 18, /* XML version problems            */
    BCLM_KEY              = 19, /* Master/slave check error (CR)   */
    BCLM_WRITE            = 20, /* PIPE write error                */
    BCLM_BUFSIZE          = 21, /* Results don't fit in buffer     */
    BCLM_OPERATION_UNKNOWN= 22, /* Function code not known         */
    BCLM_PROCESSING       =255; /* No error - operation not yet complete */


    // User weight.

    public final static int
    BCLM_LIGHT_USER       = 0,
    BCLM_HEAVY_USER       = 1;

    // The native part.

    static {
        // Default base name, kept whenever the data model is not "64" or could not be read.
        String sLib = "BclmImpl";
        String sModel = null;
        String sName = null;

        // A property not read before an exception stays null; because the constants sit on the
        // left of equals, a null model keeps the default name and a null OS name does not count as
        // OSF1.
        try {
            sModel = System.getProperty("sun.arch.data.model");
            sName = System.getProperty("os.name");
        }
        catch (Exception e) {
            System.out.println("Warning: " + e +
                               " reported while reading property " +
                               "\"sun.arch.data.model\" or \"os.name\".");
        }

        // Examples: model 64 on Linux gives BclmImpl64, model 64 on OSF1 keeps BclmImpl, and model
        // 32 keeps BclmImpl.
        if ("64".equals(sModel)) {
            // 64-bit library, except on Tru64 (OSF1):

            if (!"OSF1".equals(sName))
                sLib = "BclmImpl64";
        }

        // Static initialization runs once, before any method of this class, including the natives,
        // is invoked.
        BclmGetShLib.getShLib("com_garrarix_bclm", sLib);
    }

    // The java part.

    public static int getVersion()
    {
        // Always returns 1; the trace line is printed only while debug is on.
        if (debug)
            System.out.println("Calling BclmImpl.getVersion for " +
                                BCLM_IMPL_JV_CURRENT_VERSION);

        return BCLM_IMPL_JV_CURRENT_VERSION;
    }

    public static void setDebug (boolean val)
    {
        // Prints when either the old or the new value is true, so turning tracing off is still
        // logged, while a call that leaves it off stays silent.
        if (debug || val)
            System.out.println("Calling BclmImpl.setDebug with " + val);

        debug=val;
    }

    /**
     * Instance method that reads the static flag, so every instance sees the same value.
     */
    public boolean getDebug()
    {
        if (debug)
            System.out.println("Calling BclmImpl.getDebug -> " + debug);

         return debug;
    }

    public static void init() {
        // System.exit stops the whole JVM with status 1, not only the caller.
        System.out.println("This class should not be run as an applet!");
        System.exit(1);
    }

    public static void main(String argv[]) {
        // Same behaviour as init: a message, then the JVM exits with status 1.
        System.out.println("This class should not be run as a stand alone program!");
        System.exit(1);
    }

    // And the Baan part.

    static native int BclmInit (String initString, StringRef errString);
    /**
     * All natives are static and package-private, so only code in this package can call them;
     * every one except BclmError2String returns an int.
     */
    static native int BclmRequestLicense (long hd, String name, String version,
                      StringRef licenseKey, LongRef expDate, LongRef lictype, LongRef bcslm);
    static native int BclmReleaseLicense (String licenseKey );
    static native int BclmConfirmLicense (String licenseKey, LongRef ok );
    static native int ValidateLicense (String licenseKey, long version);
    /**
     * The only native that takes a result code as input and returns a String.
     */
    static native String BclmError2String (int code);
    static native int BclmCustomerData(StringRef customer, StringRef address, StringRef contact);
    static native int RegisterProduct (long hd, String product, long version);
    static native int BclmSetServerId(long hd, long serverId);
    static native int BclmGetServerId(long hd, LongRef serverId);
    static native int BclmInitMgmt(String mgmtInit);
    static native int BclmReturnServerFile(LongRef count, BclmHostAddress[] addr);
    static native int BclmNewFile(long hd, long type, String name, long sessid);
    static native int BclmGetFile(long hd, long type, StringRef name, LongRef sessid);
    static native int BclmActivate(String code);
    static native int BclmProductLicense(LongRef ndHandle, long version, LongRef itemId, LongRef itemName);
    static native int BclmGetHostId(BclmHostAddress hostAddress, LongRef hostId );
    static native int BclmMonitor(BclmHostAddress hd, long type, StringRef mesg, LongRef msglen);
    static native int BclmAddUser(long hd, String user, long name, long reserved, long accounted);
    static native int BclmRemoveUser(long hd, String user);
    static native int BclmAddDesktop(String desktop, long accounted);
    static native int BclmRemoveDesktop(String desktop);
    static native int BclmAddServer(long hd, String support, long count, long accounted);
    static native int BclmRemoveServer(long hd, long id);
    static native int BclmAddInstance(long hd, String lictype, String version, long active);
    static native int BclmRemoveInstance(long hd, String lictype, String version);
    static native int BclmGetEomDate(long hd, LongRef ndate, LongRef year, LongRef month);
    static native int BclmSetDebugMode(BclmHostAddress hd, long filemsec, String filepath, long reqres);
    static native int HandleCreate(long flag, long proxyInfo, LongRef userHandle );
    static native int ReleaseAllLicenses();
    static native int HandleRelease(long userHandle );
    static native int HandleConfirmLicense(long userHandle, StringRef errMsg, long staInfo[] );
    static native int HandleRequestLicense(long userHandle, long ignore, String[] licList, StringRef errMsg, long staInfo[] );
    static native int HandleGetEomDate(long userHandle, LongRef ndate, LongRef year, LongRef month);
}
