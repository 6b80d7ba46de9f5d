/*
 * Preference key names used by AppSettings; the class cannot be instantiated.
 */
package com.jalnetor.settings;

class SettingsKeys {

	public static final String UUID_KEY = "uuid";
	public static final String EULA_VERSION_KEY = "acceptedEulaVersion";

	private SettingsKeys() {

	}
}
