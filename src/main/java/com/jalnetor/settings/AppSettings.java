/*
 * Stores a UUID and the accepted EULA version in the preferences file named by getPreferencesName,
 * through BasePreferences getters and setters. getInstance returns a new object on each call; the
 * defaults when unset are null and -1.
 */
package com.jalnetor.settings;

import com.jalnetor.commons.preferences.BasePreferences;

public class AppSettings extends BasePreferences {

	@Override
	protected String getPreferencesName() {
		return "com.jalnetor.commons";
	}

	private AppSettings() {
	}

	public static AppSettings getInstance() {
		return new AppSettings();
	}

	public String getUuid() {
		return getString(SettingsKeys.UUID_KEY, null);
	}

	public void setUuid(String id) {
		putString(SettingsKeys.UUID_KEY, id);
	}

	public int getAcceptedEulaVersion() {
		return getInt(SettingsKeys.EULA_VERSION_KEY, -1);
	}

	public void setAcceptedEulaVersion(int eulaVersion) {
		putInt(SettingsKeys.EULA_VERSION_KEY, eulaVersion);
	}
}
