/*
 *     returns info about the Java installation and version of the BCLM Java client.
 */
public class bclmVersion
{
	/********************************************************************/
	public static void main (String[] argv)
	{
		// process the command line arguments
		for (int i = 0; i < argv.length; i++)
		{
		// Help exits with status 1 before any version output. Any other argument is reported and
		// ignored.
		if (argv[i].equals ("-h") || argv[i].equals ("-help"))
		{
			System.out.println ("Usage:\n\tbclmVersion [-h|-help]");
			System.exit (1);
		}
		else
		{
			System.out.println ("Unknown option: " + argv[i]);
		}
		}

		System.out.println ("BCLM version: 2.4.1.1");
		System.out.println ("Port no.    : PA.2846");

		System.out.println ("Java version: " + System.getProperty ("java.version"));
		System.out.println ("OS name     : " + System.getProperty ("os.name"));
		System.out.println ("OS arch     : " + System.getProperty ("os.arch"));
		System.out.println ("OS version  : " + System.getProperty ("os.version"));

		// Status 0 after a normal run, compared with 1 on the help path.
		System.exit (0);
	}
}
