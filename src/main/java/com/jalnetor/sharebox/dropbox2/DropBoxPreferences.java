/*
 * Loads and stores the Dropbox email and the two session tokens through the preferences and editor
 * inherited from ShareBoxTag. loadAccount copies them into a DropBoxData, and saveAccount writes
 * them back.
 */
package com.jalnetor.sharebox.dropbox2;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.commons.util.StringUtils;
import com.jalnetor.sharebox.AuthPrefKeys;
import com.jalnetor.sharebox.ShareBoxTag;
import com.jalnetor.sharebox.model.DropBoxData;

public class DropBoxPreferences extends ShareBoxTag {

	public boolean loadAccount(DropBoxData data) {
		Logger.log("Read preference of dropbox", "DropBox");
		String accessKey = preferences.getString(AuthPrefKeys.DROPBOX_TOKEN_KEY, null);
		String accessSecret = preferences.getString(AuthPrefKeys.DROPBOX_TOKEN_SECRET_KEY, null);
		String email = preferences.getString(AuthPrefKeys.DROPBOX_EMAIL_KEY, null);
		if (StringUtils.isEmpty(email))
			return false;
		else
			data.email = email;
		// The email is already copied into data at this point. A stored email with missing tokens
		// still fills data.email while the method returns false.
		if (StringUtils.isEmpty(accessKey))
			return false;
		if (StringUtils.isEmpty(accessSecret))
			return false;
		// We will use saved keys.
		data.session.f = accessKey;
		// The tokens reach the session only when all three values are non-empty; otherwise the
		// session keeps the f and g it had.
		data.session.g = accessSecret;
		return true;
	}

	public void saveAccount(DropBoxData data) {
		Logger.log("Write preference of dropbox", "DropBox");
		// Values are written without checks, and reset relies on this to replace the stored tokens
		// with its nulled session fields.
		editor.putString(AuthPrefKeys.DROPBOX_EMAIL_KEY, data.email);
		editor.putString(AuthPrefKeys.DROPBOX_TOKEN_KEY, data.session.f);
		editor.putString(AuthPrefKeys.DROPBOX_TOKEN_SECRET_KEY, data.session.g);
		// Nothing is stored until commit runs.
		editor.commit();
	}
}
