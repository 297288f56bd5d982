package com.garrarix.bclm;

/**
 * This class defines the different monitor types that can be
 * passed as an argument to the SLM.GetMonitorData call.
 *
 * This class is not intended to be instantiated.
 */

public class SlmMonitorType
{
	/**
	 * Totals return the totals
	 */
	public static final long SLM_MONITOR_TOTALS			= 1L;

	/**
	 * Details gives the details
	 */
	public static final long SLM_MONITOR_DETAILS			= 2L;

	/**
	 * Statistics shows the statistics
	 */
	public static final long SLM_MONITOR_STATISTICS		= 3L;

	/**
	 * Internals gives the internal data.
	 */
	public static final long SLM_MONITOR_INTERNALS		= 4L;

	/**
	 * Expiries gives information regarding license expiration
	 */
	public static final long SLM_MONITOR_EXPIRIES		= 5L;

	/**
	 * ServerConfig gives the server configuration
	 */
	public static final long SLM_MONITOR_SERVERCONFIG	= 6L;
}
