/*
 * Checks that a refused LicenseManager request yields a License whose id is "No License", and that
 * confirming it changes its state to BCLM_LICENSEID.
 */
package com.garrarix.bclm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LicenseManagerTest
{
	@Test
	public void refusedRequestGivesAPlaceholderWhoseConfirmFails()
	{
		License license = LicenseManager.RequestLicense( 1005, "user", "desk" );
		assertEquals( "No License", license.getLicenseId() );
		assertEquals( License.BCLM_LICENSE, license.getState() );

		LicenseManager.ConfirmLicense( license );
		assertEquals( License.BCLM_LICENSEID, license.getState() );
	}
}
