/*
 * Locates and loads a native shared library whose file name depends on os.name and os.arch, trying
 * in turn the JVM library search path, a home directory taken from the SLMHOME or BAANHOME
 * environment variable, a fixed default directory, a shlib directory beside com_garrarix_bclm.jar
 * on the classpath, and a second default directory. Static fields hold shared state: checkHomeDir
 * caches the home directory in sHomeDir for all later getShLib calls, and bUseSlmHome decides
 * whether SLMHOME is consulted and which default directory comes first. getShLib throws
 * UnsatisfiedLinkError once every location fails. main is a command-line test driver that picks
 * which libraries to try from a bit mask.
 */
package com.garrarix.bclm;

import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

//+--------------------------------------------------------------------
// This class contains the logic how to obtain access to the BCLM shared
// library, which is specific for the os.arch and os.name combinations.
//
//+--------------------------------------------------------------------

public class BclmGetShLib {
	private final static String BaanHome = "BAANHOME";
	private final static String SlmHome = "SLMHOME";
	/**
	 * Gates logMesg and excpMesg output; set by -verbose. When true, getShLib skips its error
	 * summary on stderr.
	 */
	private static boolean DEBUG = false;
	/**
	 * null means not looked up yet, and "" means no variable was found; filled by checkHomeDir and
	 * reused by every later getShLib call.
	 */
	private static String sHomeDir = null;
	/**
	 * Set only when BAANHOME supplied the home directory; printed in the failure diagnostics.
	 */
	private static String gBaanHome = null;
	/**
	 * When false, SLMHOME is skipped and the Baan default directory is tried instead of the SLM
	 * one; main clears it for modes without bit 16 or 32.
	 */
	private static boolean bUseSlmHome = true;
	private static boolean bLibLoaded = false;
	/**
	 * Cleared by -quick, so mode bit 16 loads BclmImpl directly instead of calling SLM.SLM_Init.
	 */
	private static boolean bInitSLM = true;
	/**
	 * Names the variable that supplied sHomeDir, for messages only.
	 */
	private static String sHomeAct = SlmHome;
	/**
	 * Stays 0 until the OS/400 retry in checkHomeDir sets it to 1, which makes getEnvVar wrap the
	 * echo command in double quotes.
	 */
	private static int iOS400Quoted = 0;
	private final static String USAGE = "com/garrarix/bclm/BclmGetShLib [-verbose] [-mode <nbr>] [-p]";

// -------------------------------------------------------------------
	private static void logMesg( String sTxt ) {

		if ( DEBUG ) {
			System.out.println( sTxt );
		}

	}

// -------------------------------------------------------------------
	private static void excpMesg( String sFunc, String sArg, Exception exc ) {

		if ( DEBUG ) {
			System.out.println( "Exception in function " +
					sFunc + " ( \"" + sArg + "\" )" );
			exc.printStackTrace();
		}

	}

// -------------------------------------------------------------------
	private static int fileExists( String sFilePath ) {
		// Returns 1 if the file exists, 0 if not, and -1 if the check threw, so callers can tell a
		// missing file from an error.
		int iRes = 0;

		try {
			File file = new File( sFilePath );
			if (file.exists()) {
				iRes = 1;
			}
		} catch ( Exception e ) {
			iRes = -1;
			System.out.println( "Exception while accessing file " + sFilePath );
			e.printStackTrace();
		}

		return  iRes;
	}

// -------------------------------------------------------------------
	private static String getPath( String pre, String className, String ext ) {
		// Look in classpath:
		String fileSeparator = System.getProperty( "file.separator" );

		// Tries classpath entries in order and returns the first library path that exists, or
		// null.
		logMesg( "Checking CLASSPATH entries:" );
		StringTokenizer paths = new StringTokenizer(
				System.getProperty("java.class.path"),
				System.getProperty("path.separator"));

		while( paths.hasMoreTokens() ) {
			String path = paths.nextToken();
			logMesg( "Checking path: "+path);
			// Only an entry ending in java/com_garrarix_bclm.jar counts. The library is looked for
			// under shlib beside the java directory, e.g. /opt/x/java/com_garrarix_bclm.jar gives
			// /opt/x/shlib/libcom_garrarix_bclm_BclmImpl.so.
			if ( path.endsWith( "java" + fileSeparator + "com_garrarix_bclm.jar" ) ) {
				logMesg( "Matching jar : "+path);
				int iFileStatus = fileExists(path);
				if ( iFileStatus > 0 ) {
					// Keeps everything before the last match, trailing separator included, so
					// "/opt/x/java/com_garrarix_bclm.jar" becomes "/opt/x/".
					path = path.substring(0,
							path.lastIndexOf ( "java"+fileSeparator+"com_garrarix_bclm.jar" ) );
					path = makeLibName ( path, pre, className, ext );
					iFileStatus = fileExists(path);
					if ( iFileStatus > 0 ) {
						logMesg( "Located  dll : "+path);
						return path;
					}
				}

				// path is reassigned only after the jar check succeeds, so this names the jar if
				// it was missing and the library otherwise; a status of -1 prints nothing here.
				if ( iFileStatus == 0 ) {
					logMesg( "File "+path+" does not exists");
				}
			}
		}

		logMesg( "No reference via CLASSPATH" );
		return null;
	}

// -------------------------------------------------------------------
	private static String getEnvVar ( String envVar ) {

		// Reads the variable by running a shell echo and capturing its output: cmd /c when the
		// file separator is a backslash, qsh -c on OS/400, and sh -c otherwise.
		String fileSeparator = System.getProperty( "file.separator" );
		String osName = System.getProperty( "os.name" );
		String[] cmdString = new String[3];
		InputStream in = null;
		// Only the first 4096 bytes of output are read.
		byte[] b = new byte[4096];
		String s = "";


		if ( fileSeparator.equals("\\") ) {
			cmdString[0] = "cmd";
			cmdString[1] = "/c";
			cmdString[2] = "echo %"+envVar+"%";
		} else if ( osName.equals("OS/400") ) {
			cmdString[0] = "qsh";
			cmdString[1] = "-c";
			cmdString[2] = "echo $"+envVar;
			if ( iOS400Quoted > 0 ) {
				cmdString[2] = "\"echo $"+envVar+"\"";
			}
		} else {
			cmdString[0] = "sh";
			cmdString[1] = "-c";
			cmdString[2] = "echo ${"+envVar+"}";
		}

		try {
			logMesg( "[DEBUG] getEnvVar ("+envVar+
				") -> cmd = " + cmdString[0] +
				"; arg1 = " + cmdString[1] +
				"; arg2 = " + cmdString[2] );
			Process m = Runtime.getRuntime().exec( cmdString );
			m.waitFor();
			int bytesRead = 0;

			in = m.getInputStream();
			if ( in != null ) {
				// Only the first block of output is used
				bytesRead = in.read ( b );
				if ( bytesRead != -1 ) {
					if ( osName.equals("OS/400") ) {
						// OS/400 shell output is decoded with the EBCDIC code page Cp500; other
						// systems use the platform default charset.
						s = new String( b, "Cp500" );
					} else {
						// The whole 4096-byte buffer is decoded, so unused zero bytes trail the
						// text; trim at the end strips them along with the newline.
						s = new String( b );
					}
				}
				in.close();
			}
			if ( s.length() > 1 ) {
				logMesg( "[DEBUG] getEnvVar ("+envVar+") -> " + s.trim() );
			}
		} catch ( Exception e ) {
			// On failure s stays "", which callers treat as an unset variable.
			excpMesg( "getEnvVar", envVar, e );
		} finally {
			try { 
				if ( in != null ) { 
					in.close(); 
				} 
			} catch (Exception e) { 
				logMesg ("Exception after file : "+e);
			}
		}

		s = s.trim();
		// No need to continue in case s refers to an environment variable 
		// which is not defined
		if ( s.equalsIgnoreCase("%"+envVar+"%") ) {
			return ( "" );
		}

		return( s );
	}

// -------------------------------------------------------------------
	private static boolean doLoad ( String sName, String sText ) {
		// Returns true only when System.load succeeds; an UnsatisfiedLinkError is logged as not
		// found, other exceptions are logged only in verbose mode, and any other Error propagates.
		boolean bVal = false;
		try {
			// System.load takes only an absolute path; sName may be relative to the working directory.
			System.load( new File( sName ).getAbsolutePath() );
			logMesg( "Shared library " + sName + " loaded " + sText );
			bVal = true;
			bLibLoaded = true;
		} catch ( UnsatisfiedLinkError e ) {
			logMesg( "Shared library " + sName +
					" NOT found " + sText );
		} catch ( Exception exc ) {
			excpMesg( "System.load", sName, exc );
		}
		return bVal;
	}

// -------------------------------------------------------------------
	private static String makeLibName ( String sName, String pre, String libName, String ext ) {

		// E.g. "/opt/slm", "lib", "com_garrarix_bclm_BclmImpl", ".so" gives
		// "/opt/slm/shlib/libcom_garrarix_bclm_BclmImpl.so"; an empty sName yields a relative
		// "shlib/..." path.
		String fileSeparator = System.getProperty( "file.separator" );
		if ( sName.length() > 0 && ! sName.endsWith(fileSeparator) ) {
			sName = sName + fileSeparator;
		}
		sName = sName + "shlib" + fileSeparator + pre + libName + ext ;

		return sName;
	}

// -------------------------------------------------------------------
	public static void getShLib ( String jarBase, String className )
	throws UnsatisfiedLinkError {
		String osName = System.getProperty( "os.name" );

		// A fresh array on each call, so the Windows branch can overwrite its entries.
		String defaultPathNames[] = { "/usr/slm/shlib/",
				"/usr/baan/shared/shlib/" };

		String ext = ".so";
		String pre = "lib";

		// E.g. "com_garrarix_bclm_BclmImpl"; used for every file-based attempt, while sLibName,
		// which differs only on OS/400, is used for loadLibrary.
		String libName = jarBase + "_" + className;
		String sLibName = libName;
		String sName;

		if ( osName.equals("OS/400")) {
			// OS/400 names must be short: "LIB" plus the first four characters of jarBase plus the
			// last three of className, with no extension. For "com_garrarix_bclm" and "BclmImpl" this
			// gives LIBCOM_IMPL. Both strings must be at least that long, or substring throws.
			sLibName = "LIB" + jarBase.toUpperCase().substring( 0, 4 ) +
				className.toUpperCase().substring( className.length()-3, className.length() );
			ext = "";
		} else if ( osName.startsWith("Windows")  ) {
			defaultPathNames[0] = "C:\\Program Files\\SLM\\shlib\\" ;
			defaultPathNames[1] = "C:\\Program Files\\Baan\\shared\\shlib\\" ;
			// Windows library names have no "lib" prefix.
			pre = "";
			ext = ".dll";
		} else if ( osName.equals("HP-UX")  ) {
			String osArch = System.getProperty( "os.arch" );
			// HP-UX on IA64 keeps ".so"; other HP-UX architectures use ".sl".
			if ( ! osArch.startsWith("IA64")  ) {
				ext = ".sl";
			}
		} else if ( osName.equals("AIX")  ) {
			ext = ".a";
		}

		// First try the (environment) library search path
		try {
			logMesg( "Calling \"loadLibrary ()\" for " + sLibName );
			// loadLibrary adds the platform prefix and extension itself and searches
			// java.library.path.
			System.loadLibrary ( sLibName );
			logMesg( "Shared library "+libName +" loaded by using (environment) search path" );
			bLibLoaded = true;
			return;
		} catch ( UnsatisfiedLinkError e ) {
			logMesg( "Shared library "+libName +" NOT found by using (environment) search path" );
		} catch ( Exception exc ) {
			excpMesg( "System.loadLibrary", libName, exc );
		}

		// The environment is read once per JVM; later calls reuse the cached result.
		if ( sHomeDir == null ) {
			checkHomeDir();
		}
		if ( sHomeDir.equals( "" ) ) {
			logMesg( sHomeAct + " environment variable not set" );
		} else {
			sName = makeLibName ( sHomeDir, pre, libName, ext );
			if ( doLoad( sName, "by looking at " + sHomeAct + " location" ) ) {
				return;
			}
		}

		// Index 0 is the SLM default directory and 1 the Baan one, chosen by bUseSlmHome.
		int inx = 1;
		String sHomeVar = BaanHome;
		if ( bUseSlmHome ) {
			inx = 0;
			sHomeVar = SlmHome;
		}
		if ( doLoad( defaultPathNames[inx]+pre+libName+ext,
				"by looking at default " + sHomeVar + " location" ) ) {
			return;
		}

		// sName stays null when the classpath gave nothing, which the diagnostics below report.
		sName = getPath( pre, libName, ext );
		if ( sName != null  &&
		    	doLoad( sName, "by searching relative to CLASSPATH" ) ) {
			return;
		}

		// The Baan default is tried last only when the SLM default went first; with inx 1 it was
		// already tried.
		if ( inx == 0 ) {
			if ( doLoad( defaultPathNames[inx+1]+pre+libName+ext,
					"by looking at default " + BaanHome + " location" ) ) {
				return;
			}
		}

		// In verbose mode each step was already logged, so the summary is printed only otherwise.
		if ( ! DEBUG ) {
			// A home found through BAANHOME also counts as SLMHOME not being set.
			if ( sHomeDir.equals( "" ) || sHomeAct.equals( BaanHome ) ) {
				System.err.println( "BclmGetShLib: " + SlmHome + " is not set." );
				if ( gBaanHome != null ) {
					System.err.println( "BclmGetShLib: " + BaanHome + " = " + gBaanHome );
				}
			} else {
				System.err.println( "BclmGetShLib: " + SlmHome + " = " + sHomeDir );
			}

			if ( defaultPathNames[0] != null ) {
				System.err.println( "BclmGetShLib: default location 1 = " + defaultPathNames[0] );
			}

			if ( sName == null ) {
				System.err.println( "BclmGetShLib: com_garrarix_bclm.jar not found in CLASSPATH." );
				StringTokenizer paths = new StringTokenizer(
						System.getProperty("java.class.path"),
						System.getProperty("path.separator"));
				int iCount = paths.countTokens();

				if ( iCount > 0 ) {
					System.err.println( "BclmGetShLib: elements of CLASSPATH" );
				}

				while( paths.hasMoreTokens() ) {
					String path = paths.nextToken();
					System.err.println( "\t" + path );
				}

				if ( iCount > 0 ) {
					System.err.println( "" );
				}

			} else {
				System.err.println( "BclmGetShLib: used classpath location = " + sName );
			}

			if ( defaultPathNames[1] != null ) {
				System.err.println( "BclmGetShLib: default location 2 = " + defaultPathNames[1] );
			}
		}

		throw new UnsatisfiedLinkError( );
	}

// -------------------------------------------------------------------
	private static void loadTest ( String sLib, String sVers, boolean b64 ) {
		// With b64 on a 64-bit data model, and not on OSF1, "64" is appended, e.g. BclmImpl
		// becomes BclmImpl64 and the file com_garrarix_bclm_BclmImpl64.
		try {
			String sModel;

			if ( b64 && ! System.getProperty( "os.name" ).equals( "OSF1" ) ) {
				sModel = null;
				try {
					sModel = System.getProperty( "sun.arch.data.model" );
				} catch ( Exception e ) {
					System.out.println( "Warning: " + e +
					" reported while reading property \"sun.arch.data.model\"" ); 
				}
				if ( sModel != null && sModel.equals("64") ) {
					sLib += "64";
				}
			}

			System.out.println( "Loading " + sLib + " " + sVers );
			getShLib( "com_garrarix_bclm", sLib);
		} catch ( UnsatisfiedLinkError e ) {
			System.out.println( sLib + " not found (UnsatisfiedLinkError)" );
		} catch ( Exception exc ) {
			excpMesg( "getShLib", sLib, exc );
		}
	}

// -------------------------------------------------------------------
	private static void checkHomeDir () {
		// SLMHOME is tried first when allowed, then BAANHOME; sHomeDir ends as "" when neither is
		// set.
		if ( bUseSlmHome ) {
			if ( ( sHomeDir = getEnvVar ( SlmHome ) ).equals( "" ) ) {
			} else {
				sHomeAct  = SlmHome;
				return;
			}
		}
		if ( ( sHomeDir = getEnvVar ( BaanHome ) ).equals( "" ) ) {
			// The retry below runs only while iOS400Quoted is 0, i.e. the quoted form was not tried yet.
			if ( iOS400Quoted == 0 ) {
				if ( System.getProperty("os.name").equals("OS/400") ) {
					logMesg ( "sHomeDir undefined" );
					if ( getEnvVar ( "CLASSPATH" ).equals("") ) { 
						logMesg ( "CLASSPATH undefined" );
						iOS400Quoted = 1;
						checkHomeDir ();
						if ( sHomeDir.equals( "" ) ) {
							logMesg ( "sHomeDir unknown" );
						}
					}
				}
			}
		} else {
			sHomeAct  = BaanHome;
			gBaanHome = sHomeDir;
		}
	}

// -------------------------------------------------------------------
	public static void main( String[] argv ) {
 
		// Default mode 0x10 runs only the SLM initialization test; bits 1, 2, 4, 8, 16 and 32 each
		// select one test below.
		int iMode = 0x10;
		String specLibName = "";
		boolean bProperties = false;
		boolean bPrinted = false;

		for ( int i = 0; i < argv.length; i++ ) {
			// Options are read left to right, so the last of -s and -v wins.
			if ( argv[i].equals("-s") || argv[i].equals("-silent") ) {
				DEBUG = false;
			} else if ( argv[i].equals("-q") || argv[i].equals("-quick") ) {
				bInitSLM = false;
			} else if ( argv[i].equals("-v") || argv[i].equals("-verbose") ) {
				DEBUG = true;
			} else if ( argv[i].equals("-m") || argv[i].equals("-mode") ) {
				i++;
				if ( i < argv.length ) {
					try {
						// The mode is decimal, e.g. "-m 9" runs the tests for bits 1 and 8.
						iMode = Integer.parseInt( argv[i] );
					} catch ( NumberFormatException e ) {
						System.out.println( USAGE );
						System.exit(1);
					}
				} else {
					System.out.println( "com/garrarix/bclm/BclmGetShLib: value for option \"-m\" missing" );
					System.exit(1);
				}

			} else if ( argv[i].equals("-p") || argv[i].equals("-properties") ) {
				bProperties = true;

			} else if ( argv[i].equals("-l") || argv[i].equals("-load") ) {
				i++;
				if ( i < argv.length ) {
					// -l replaces the whole mode with 0x20, dropping any earlier -m; a later -m
					// overrides it.
					iMode       = 0x20;
					specLibName = argv[i];
				} else {
					System.out.println( "com/garrarix/bclm/BclmGetShLib: value for option \"-l\" missing" );
					System.exit(1);
				}

			} else {
				System.out.println( USAGE );
				System.exit(1);
			}
		}

		// E.g. "-m 15" gives 15 & 0x30 = 0, so only BAANHOME and the Baan default are used.
		if ( ( iMode & 0x30 ) == 0 ) {
			bUseSlmHome = false;
		}

		// Done before any test, so getShLib finds sHomeDir already set and skips the lookup.
		checkHomeDir();

		if ( ! sHomeDir.equals( "" ) ) {
			System.out.println( "Testing: " + sHomeAct + " = " + sHomeDir );
			bPrinted = true;
		}

		if ( ( iMode &  1) != 0 ) { loadTest( "BclmMgmt",         "(BCLM 1.x)", false ); }

		if ( ( iMode &  2) != 0 ) { loadTest( "BclmAppl",         "(BCLM 1.x)", false ); }

		if ( ( iMode &  4) != 0 ) { loadTest( "LicenseManager",   "(BCLM 1.x)", false ); }

		if ( ( iMode &  8) != 0 ) { loadTest( "BclmImpl",         "(SLM 2.*)" , true ); }

		if ( ( iMode & 16) != 0 ) {
			if ( bInitSLM ) {
				String sRes;
				StringRef sRef = new StringRef( "" );
				System.out.println( "Initializing SLM 7.0 shared libraries..." );
				// A return of 0 is taken as success; otherwise the message placed in sRef is
				// printed.
				if ( SLM.SLM_Init( "getShLib", sRef ) == 0 ) {
					sRes = SLM.Error2String( 0 );
					if ( sRes != null ) {
						logMesg( "[DEBUG] SLM client loaded: " + sRes );
					}
				} else {
					System.out.println( "SLM.SLM_Init failed: " + sRef.getValue() );
				}
			} else {
				loadTest( "BclmImpl", "(SLM 7.*)" , true );
			}
		}

		if ( ( iMode & 32) != 0 ) { loadTest( specLibName,            "(specified argument)", true ); }

		if ( ! bPrinted  ) {
			if ( ! sHomeDir.equals( "" ) ) {
				System.out.println( "Testing: " + sHomeAct + " = " + sHomeDir );
			}
		}

		// With -p, every system property is printed as key = value.
		if ( bProperties ) {
			Properties p = System.getProperties();
			Enumeration keys = p.keys();
			while(keys.hasMoreElements()){
				String sKey = (String)keys.nextElement();
				System.out.println( sKey + " = " + System.getProperty( sKey ) );
			}
		}

		System.out.println( "Ready" );
	}
}
