/*
 * Runs the command-line programs slmMgmtTest, bclmMgmtTest, wrapperTest and BclmGetShLib
 * in-process and checks their printed text for expected return codes and messages. Each test
 * passes a lambda to output, which swaps System.out for an in-memory buffer and then puts the real
 * stream back, so the assertions work on captured text. The last test also points java.class.path
 * at a relative jar that has a copied shared library beside it, and restores the real class path
 * in a finally block.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrarix.bclm.BclmGetShLib;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

/**
 * The command-line programs that end without System.exit, run in this JVM with their output
 * captured.
 */
public class ProgramsTest
{
	/**
	 * Lets a main call that throws checked exceptions be passed as a lambda.
	 */
	private interface Program
	{
		void run() throws Exception;
	}

	/**
	 * Returns everything the program printed. The finally block restores the real System.out even
	 * when run throws, so a failing program cannot leave later tests writing into a dead buffer;
	 * in that case the exception propagates and nothing is returned.
	 */
	private static String output( Program program ) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush is on so that each println reaches buf immediately.
		System.setOut( new PrintStream( buf, true ) );
		try
		{
			program.run();
		}
		finally
		{
			System.setOut( out );
		}
		return buf.toString();
	}

	@Test
	public void slmMgmtTestGoesThroughEveryCall() throws Exception
	{
		String out = output( () -> slmMgmtTest.main( new String[0] ) );
		// The whole output is the assertion message, so a failure shows exactly what was printed.
		assertTrue( out, out.contains( "RequestLicense returns: 8 (license exceeded)" ) );
		// Expects the host count on the next line, tab-indented, so the program's line separator
		// must be a plain newline.
		assertTrue( out, out.contains( "ReturnServerFile returns: 17 (file not found)\n\tnrHosts: 0" ) );
		assertTrue( out, out.contains( "Resetting debug variable" ) );
	}

	@Test
	public void bclmMgmtTestGoesThroughEveryCall() throws Exception
	{
		String out = output( () -> bclmMgmtTest.main( new String[] { "-product", "6072" } ) );
		assertTrue( out, out.contains( "BclmInit returns: 0 (no failure)" ) );
		assertTrue( out, out.contains( "BclmActivate returns: 19 (bad or missing bclm key)" ) );
		assertTrue( out, out.contains( "BclmReleaseLicense returns: 14 (license id corrupt)" ) );
	}

	@Test
	public void wrapperTestStopsAtTheRefusedRequest() throws Exception
	{
		String out = output( () -> wrapperTest.main( new String[0] ) );
		// The loop stops after the first refused request, so no confirm step is ever printed.
		assertTrue( out, out.contains( "loop-count = 1 gives error: 8 (license exceeded)" ) );
		assertFalse( out, out.contains( "ConfirmLicense" ) );
	}

	@Test
	public void getShLibLoadsBesideARelativeClasspathEntry() throws Exception
	{
		// The library under another name, so that java.library.path does not find it first.
		Path base = Paths.get( "target", "relative" );
		// Builds target/relative/java for the jar and a sibling target/relative/shlib for the
		// library.
		Files.createDirectories( base.resolve( "java" ) );
		Files.createDirectories( base.resolve( "shlib" ) );
		Path jar = base.resolve( "java" ).resolve( "com_garrarix_bclm.jar" );
		// The jar is written empty; the test depends on its location next to the shlib directory.
		Files.write( jar, new byte[0] );
		// Assumes java.library.path is a single directory holding the BclmImpl64 library;
		// REPLACE_EXISTING lets repeated runs overwrite the earlier copy.
		Files.copy( Paths.get( System.getProperty( "java.library.path" ), "libcom_garrarix_bclm_BclmImpl64.so" ),
				base.resolve( "shlib" ).resolve( "libcom_garrarix_bclm_Copy64.so" ),
				StandardCopyOption.REPLACE_EXISTING );

		String classPath = System.getProperty( "java.class.path" );
		// Only this JVM's property changes; the original value is put back in finally so other
		// tests see the real class path.
		System.setProperty( "java.class.path", jar.toString() );
		try
		{
			// With "-l Copy" the program looks for the Copy64 name, as the NoSuchLib64 message
			// below also shows.
			String out = output( () -> BclmGetShLib.main( new String[] { "-l", "Copy" } ) );
			assertFalse( out, out.contains( "not found" ) );
			assertTrue( out, out.endsWith( "Ready\n" ) );

			out = output( () -> BclmGetShLib.main( new String[] { "-l", "NoSuchLib" } ) );
			// A missing library is reported by name with its 64 suffix and the error class, and
			// Ready is still printed after it.
			assertTrue( out, out.contains( "NoSuchLib64 not found (UnsatisfiedLinkError)\nReady\n" ) );
		}
		finally
		{
			System.setProperty( "java.class.path", classPath );
		}
	}
}
