package com.garrarix.bclm;

/**
 * Interface for the codes returned by the Baan License Management.
 */
public interface BclmReturn 
{
	/**
	 * Values match the codes in BclmImpl and License; change all three together.
	 */
	int BCLM_OKAY              = 0x0000;	/* no failure */
	
	int BCLM_INIT              = 0x0001;	/* initialization failure */
	int BCLM_MASTER            = 0x0002;	/* no master */
	int BCLM_CONNECT           = 0x0003;	/* connection failure */
	int BCLM_PROTERROR         = 0x0004;	/* protocol error */
	int BCLM_PRODUCT           = 0x0005;	/* product not accepted by key */
	int BCLM_STARTDATE         = 0x0006;	/* earlier than start date */
	int BCLM_ENDDATE           = 0x0007;	/* later than end date */
	int BCLM_LICENSE           = 0x0008;	/* no license */
	int BCLM_DESKTOP           = 0x0009;	/* no desktop license */
	int BCLM_CCLICENSE         = 0x000a;	/* no concurrent user license */
	int BCLM_USER              = 0x000b;	/* no named user license */
	
	int BCLM_NUDESKTOP         = 0x000c;	/* named user already has a license on this desktop */
	int BCLM_SERVER            = 0x000d;	/* no server license */
	int BCLM_LICENSEID         = 0x000e;	/* invalid license id hande */
	int BCLM_EXPIRED           = 0x000f;	/* license expired */
	int BCLM_SLAVE             = 0x0010;	/* slave has no authority for this operation */
	int BCLM_FILE              = 0x0011;	/* file not found */
	int BCLM_VERSION           = 0x0012;	/* wrong version */
	int BCLM_KEY               = 0x0013;	/* bad key */
	int BCLM_WRITE             = 0x0014;	/* write failure */
	int BCLM_BUFSIZE           = 0x0015;	/* buffer too small */
	int BCLM_OPERATION_UNKNOWN = 0x0016;	/* operation unknown */
	/**
	 * 0x17 = 23, the one code BclmImpl has no constant for.
	 */
	int BCLM_BADARG            = 0x0017;	/* bad argument */
	/**
	 * 0x00ff = 255 means still in progress, not a failure.
	 */
	int BCLM_PROCESSING        = 0x00ff;	/* still processing */
}
