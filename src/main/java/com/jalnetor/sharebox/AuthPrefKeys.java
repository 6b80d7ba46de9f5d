/*
 * Holds the preference key names under which two cloud accounts' access tokens, token secrets and
 * email addresses are stored.
 */
package com.jalnetor.sharebox;

public class AuthPrefKeys {
	/**
	 * Name string for the first account type.
	 */
	public static final String DROPBOX_NAME = "dropbox";

	// Dropbox trusted credentials
	public static final String DROPBOX_TOKEN_KEY = "dpAccessTokenKey";
	public static final String DROPBOX_TOKEN_SECRET_KEY = "dpAccessTokenSecret";
	public static final String DROPBOX_EMAIL_KEY = "dpEmail";

	// Box.net trusted credential
	public static final String BN_AUTH_TOKEN_KEY = "bnAuthToken";
	public static final String BN_EMAIL_KEY = "bnEmail";
}
