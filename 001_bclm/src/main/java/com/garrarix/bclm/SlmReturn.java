package com.garrarix.bclm;

/**
 * This class defines the different return codes of the SLM calls.
 *
 * This class is not intended to be instantiated.
 */
public class SlmReturn
{
	/**
	 * Success
	 */
	public static final int SLM_OKAY         =   0;
	/**
	 * Failure to init the interface
	 */
	public static final int SLM_INIT         =   1;
	/**
	 * Master cannot be contacted
	 */
	public static final int SLM_MASTER       =   2;
	/**
	 * Connection problem
	 */
	public static final int SLM_CONNECT      =   3;
	/**
	 * Protocol error when talking to server
	 */
	public static final int SLM_PROTERROR    =   4;
	/**
	 * Product ID not found
	 */
	public static final int SLM_PRODUCT      =   5;
	/**
	 * Problem with product start date
	 */
	public static final int SLM_STARTDATE    =   6;
	/**
	 * Problem with product end date
	 */
	public static final int SLM_ENDDATE      =   7;
	/**
	 * Problem with product license
	 */
	public static final int SLM_LICENSE      =   8;
	/**
	 * Problem with desktop licenses
	 */
	public static final int SLM_DESKTOP      =   9;
	/**
	 * Problem with concurrent licenses
	 */
	public static final int SLM_CCLICENSE    =  10;
	/**
	 * Problem with named user
	 */
	public static final int SLM_USER         =  11;
	/**
	 * Problem with desktop count
	 */
	public static final int SLM_NUDESKTOP    =  12;
	/**
	 * Problem with the server
	 */
	public static final int SLM_SERVER       =  13;
	/**
	 * LicenseId is not known by the server
	 */
	public static final int SLM_LICENSEID    =  14;
	/**
	 * License has expired
	 */
	public static final int SLM_EXPIRED      =  15;
	/**
	 * The server is a slave
	 */
	public static final int SLM_SLAVE        =  16;
	/**
	 * File problem
	 */
	public static final int SLM_FILE         =  17;
	/**
	 *  Incompatible version
	 */
	public static final int SLM_VERSION      =  18;
	/**
	 * Problem with the product key
	 */
	public static final int SLM_KEY          =  19;
	/**
	 * Write failure
	 */
	public static final int SLM_WRITE        =  20;
	/**
	 * The buffer was either not allocated or the size was too small
	 */
	public static final int SLM_BUFSIZE      =  21;
	/**
	 * Operation not supported
	 */
	public static final int SLM_OPERATION_UNKNOWN = 22;
	/**
	 * Bad arguments in function call
	 */
	public static final int SLM_BADARG       =  23;
	/**
	 * Bad handle in function call
	 */
	public static final int SLM_BADHANDLE    =  24;
	/**
	 * Bad internal state in function call
	 */
	public static final int SLM_BADSTATE     =  25;
	/**
	 * Still processing the information.
	 */
	public static final int SLM_PROCESSING   = 255;
}
