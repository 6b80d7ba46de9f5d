/*
 * Holds fixed string keys; each value is its field name with the trailing "Key" dropped and the
 * first letter capitalized, e.g. releaseNotesResIdKey is "ReleaseNotesResId".
 */
package com.jalnetor;

public class ExtraKeys
{
	public static final String errorKey = "Error";
	public static final String detailsKey = "Details";
	public static final String protocolKey = "Protocol";
	public static final String domainKey = "Domain";
	public static final String titleKey = "Title";
	public static final String resIdKey = "ResId";
	public static final String modeKey = "Mode";
	public static final String releaseNotesResIdKey = "ReleaseNotesResId";
	public static final String eulaResIdKey = "EulaResId";
	public static final String eulaVersionKey = "EulaVersion";
}
