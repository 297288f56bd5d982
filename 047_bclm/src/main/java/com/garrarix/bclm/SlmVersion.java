package com.garrarix.bclm;

/**
 * Information about the version of the SLM software.
 *  <p>
 *  <table style="vertical-align: top">
 *  <caption>Some important data about the released version.</caption>
 *  <colgroup>
 *      <col span="1" style="width: 30%; vertical-align: top">
 *      <col span="1" style="width: 30%; vertical-align: top">
 *      <col span="1" style="width: auto; vertical-align: top">
 *  </colgroup>
 *  <tr><td>{@link #version}</td> <td>SLM version</td> <td>x.y.r.b where:<dl>
 *      <dt>x  <dd>major version number
 *      <dt>y  <dd>minor version number
 *      <dt>.r <dd>release
 *      <dt>b  <dd>build number</dl>
 *  </td></tr>
 *  <tr><td>{@link #PAnumber}</td><td>Product Artifact</td><td>applicable PA number</td></tr>
 *  </table>
 */

public class SlmVersion
{
  /** SLM version string: <code>"7.2.0.4"</code>. */
  public static final String version = "7.2.0.4";
  /** PA number: <code>"PA.4222.32-bit"</code>. */
  public static final String PAnumber = "PA.4222.32-bit";

  /** Version identity: <code>"SLM version: 7.2.0.4"</code>. */
  private static final String sVersId =
                "SLM version: "+version;
}
