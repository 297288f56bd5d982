/*
 * Calls the static SLM wrapper through StringRef and LongRef holders and compares the results with
 * SlmReturn codes. The tests also check whether each call writes to the holders or leaves them
 * alone. serverIdIsKeptPerProduct depends on SetServerId storing a value that a later GetServerId
 * for the same product returns.
 */
package com.garrarix.bclm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The SLM wrapper against the stand-in library, whose licence server refuses every licence.
 */
public class SLMTest
{
	@Test
	public void initGivesOkayForANameAndAnErrorTextForAnEmptyOne()
	{
		StringRef error = new StringRef();
		// Success returns 0 and sets the error text to an empty string.
		assertEquals( 0, SLM.SLM_Init( "SLMTest", error ) );
		assertEquals( "", error.getValue() );

		// The same holder is reused, which shows the failure text overwrites the earlier empty
		// value.
		assertEquals( SlmReturn.SLM_INIT, SLM.SLM_Init( "", error ) );
		assertEquals( "initialization failure", error.getValue() );
	}

	@Test
	public void licenseByIdIsRefusedAndItsHoldersKeepTheirValues()
	{
		StringRef licenseId = new StringRef( "none" );
		// The holders start with non-default values so the test can tell that a refusal leaves
		// them unwritten.
		LongRef confirmTime = new LongRef( 1L ), userType = new LongRef( 2L ), daysLeft = new LongRef( 3L );

		assertEquals( SlmReturn.SLM_LICENSE,
				SLM.RequestLicense( 1L, "user", "desk", licenseId, confirmTime, userType, daysLeft ) );
		assertEquals( "none", licenseId.getValue() );
		assertArrayEquals( new long[] { 1L, 2L, 3L },
				new long[] { confirmTime.getValue(), userType.getValue(), daysLeft.getValue() } );

		// Once the request is refused, the id "none" is rejected with the same code by confirm,
		// release and validate.
		assertEquals( SlmReturn.SLM_LICENSEID, SLM.ConfirmLicense( "none", daysLeft ) );
		assertEquals( SlmReturn.SLM_LICENSEID, SLM.ReleaseLicense( "none" ) );
		assertEquals( SlmReturn.SLM_LICENSEID, SLM.ValidateLicense( "none", 1L ) );
	}

	@Test
	public void errorTextsOfKnownAndUnknownCodes()
	{
		assertEquals( "no failure", SLM.Error2String( 0 ) );
		assertEquals( "license exceeded", SLM.Error2String( 8 ) );
		assertEquals( "bad argument", SLM.Error2String( 23 ) );
		assertEquals( "operation still in progress", SLM.Error2String( 255 ) );
		// Code 99 has no text of its own, so the result embeds the number itself.
		assertEquals( "unknown error code 99", SLM.Error2String( 99 ) );
	}

	@Test
	public void serverIdIsKeptPerProduct()
	{
		LongRef serverId = new LongRef();
		assertEquals( 0, SLM.SetServerId( 34L, 123456L ) );
		assertEquals( 0, SLM.GetServerId( 34L, serverId ) );
		assertEquals( 123456L, serverId.getValue() );

		// Product 35 never had a server id set, so the lookup fails per product rather than
		// returning 34's value.
		assertEquals( SlmReturn.SLM_PRODUCT, SLM.GetServerId( 35L, serverId ) );
	}

	@Test
	public void returnServerFileNeedsFourHosts()
	{
		LongRef nHosts = new LongRef( 9L );
		// A null array and a one-element array are both rejected before anything is written, so
		// nHosts keeps its value of 9.
		assertEquals( SlmReturn.SLM_BADARG, SLM.ReturnServerFile( nHosts, null ) );
		assertEquals( SlmReturn.SLM_BADARG, SLM.ReturnServerFile( nHosts, new SlmHostAddress[] { new SlmHostAddress() } ) );
		assertEquals( 9L, nHosts.getValue() );

		SlmHostAddress[] hosts = { new SlmHostAddress(), new SlmHostAddress(), new SlmHostAddress(), new SlmHostAddress() };
		// Four hosts pass the argument check; the call then fails with SLM_FILE and sets nHosts to
		// 0.
		assertEquals( SlmReturn.SLM_FILE, SLM.ReturnServerFile( nHosts, hosts ) );
		assertEquals( 0L, nHosts.getValue() );
	}

	@Test
	public void managementCallsAreRefused()
	{
		SlmHostAddress host = new SlmHostAddress( "localhost" );
		LongRef ref = new LongRef();

		assertEquals( SlmReturn.SLM_KEY, SLM.Activate( "key" ) );
		assertEquals( SlmReturn.SLM_FILE, SLM.GetFile( 1L, 1L, new StringRef() ) );
		assertEquals( SlmReturn.SLM_SLAVE, SLM.NewFile( 1L, 1L, "data" ) );
		assertEquals( SlmReturn.SLM_SLAVE, SLM.AddUser( 1L, "user", 1L, 2L, 0L ) );
		assertEquals( SlmReturn.SLM_CONNECT, SLM.GetHostId( host, ref ) );
		assertEquals( SlmReturn.SLM_PRODUCT, SLM.ProductLicense( ref, 1L, ref, ref ) );
		// GetEomDate signals failure by returning null rather than a return code.
		assertNull( SLM.GetEomDate( 1L ) );
	}
}
