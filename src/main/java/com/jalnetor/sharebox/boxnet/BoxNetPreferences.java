/*
 * Loads and saves the box.net email and auth token through the preferences and editor inherited
 * from ShareBoxTag.
 */
package com.jalnetor.sharebox.boxnet;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.commons.util.StringUtils;
import com.jalnetor.sharebox.AuthPrefKeys;
import com.jalnetor.sharebox.ShareBoxTag;
import com.jalnetor.sharebox.model.BoxData;

public class BoxNetPreferences extends ShareBoxTag {
	/**
	 * Returns true only when both values are non-empty. An empty email leaves the account
	 * untouched, while a missing token still sets the email before returning false.
	 */
	public boolean readAccount(BoxData account) {
		Logger.log("Read preference of box.net", "Box.net");
		String email = preferences.getString(AuthPrefKeys.BN_EMAIL_KEY, null);
		if (StringUtils.isEmpty(email))
			return false;
		account.email = email;
		String authToken = preferences.getString(AuthPrefKeys.BN_AUTH_TOKEN_KEY, null);
		if (StringUtils.isEmpty(authToken))
			return false;
		account.authToken = authToken;
		return true;
	}

	public void writeAccount(BoxData account) {
		Logger.log("Write preference of box.net", "Box.net");
		// reset calls this after nulling authToken, so the stored token is overwritten too.
		editor.putString(AuthPrefKeys.BN_EMAIL_KEY, account.email);
		editor.putString(AuthPrefKeys.BN_AUTH_TOKEN_KEY, account.authToken);
		editor.commit();
	}
}
