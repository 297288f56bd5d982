/*
 * Checks SlmLicense's object API. The constructor, setters, GetLicenseId and the instance
 * ConfirmLicense signal bad input or state by throwing SlmLicenseException with an SlmReturn code,
 * while RequestLicense and the instance ReleaseLicense return the code. The thrown helper runs a
 * call, returns the exception it raised and fails the test if none was raised. The static calls by
 * license id are checked separately.
 */
package com.garrarix.bclm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class SlmLicenseTest
{
	/**
	 * Lets constructors, setter lambdas and method references such as license::GetLicenseId go
	 * through one helper.
	 */
	private interface Call
	{
		void run() throws SlmLicenseException;
	}

	private static SlmLicenseException thrown( Call call )
	{
		try
		{
			call.run();
		}
		catch ( SlmLicenseException e )
		{
			return e;
		}
		fail( "no SlmLicenseException" );
		// fail throws AssertionError, so this return is reached only for the compiler's sake.
		return null;
	}

	@Test
	public void badProductOrModeIsRefused()
	{
		SlmLicenseException e = thrown( () -> new SlmLicense( 0L ) );
		assertEquals( SlmReturn.SLM_BADARG, e.getError() );
		// The message joins the class name and the text for SLM_BADARG.
		assertEquals( "SlmLicense: bad argument", e.getMessage() );

		// Mode 2 is refused, while PERSISTENT_MODE is accepted in a later test.
		assertEquals( SlmReturn.SLM_BADARG, thrown( () -> new SlmLicense( 1L, 2 ) ).getError() );
	}

	@Test
	public void emptyRequestDataIsRefused() throws SlmLicenseException
	{
		SlmLicense license = new SlmLicense( 1L );
		// Every setter refuses an empty string, and SetServerId refuses zero.
		assertEquals( SlmReturn.SLM_BADARG, thrown( () -> license.SetUserName( "" ) ).getError() );
		assertEquals( SlmReturn.SLM_BADARG, thrown( () -> license.SetDesktopName( "" ) ).getError() );
		assertEquals( SlmReturn.SLM_BADARG, thrown( () -> license.SetCarrier( "" ) ).getError() );
		assertEquals( SlmReturn.SLM_BADARG, thrown( () -> license.SetInstance( "" ) ).getError() );
		assertEquals( SlmReturn.SLM_BADARG, thrown( () -> license.SetServerId( 0L ) ).getError() );
	}

	@Test
	public void refusedRequestLeavesNoLicense() throws SlmLicenseException
	{
		SlmLicense license = new SlmLicense( 1L, SlmLicense.PERSISTENT_MODE );
		license.SetUserName( "user" );
		license.SetDesktopName( "desk" );

		assertEquals( SlmReturn.SLM_LICENSE, license.RequestLicense() );
		// A refused request leaves no license id, so the getter and confirm throw SLM_BADSTATE and
		// release returns it.
		assertEquals( SlmReturn.SLM_BADSTATE, thrown( license::GetLicenseId ).getError() );
		assertEquals( SlmReturn.SLM_BADSTATE, thrown( license::ConfirmLicense ).getError() );
		assertEquals( SlmReturn.SLM_BADSTATE, license.ReleaseLicense() );
		// The object stays usable, and a second request reaches the server again.
		assertEquals( SlmReturn.SLM_LICENSE, license.RequestLicense() );
	}

	@Test
	public void staticCallsByLicenseId()
	{
		// Succeeds even though no license is held.
		assertEquals( SlmReturn.SLM_OKAY, SlmLicense.ReleaseAllLicenses() );
		assertEquals( SlmReturn.SLM_LICENSEID, SlmLicense.ConfirmLicense( "none", new LongRef() ) );
		assertEquals( SlmReturn.SLM_LICENSEID, SlmLicense.ValidateLicense( "none", 1L ) );
		assertEquals( SlmReturn.SLM_LICENSEID, SlmLicense.ReleaseLicense( "none" ) );
	}
}
