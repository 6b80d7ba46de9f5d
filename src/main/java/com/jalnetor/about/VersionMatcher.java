/*
 * Reports whether the EULA version recorded as accepted in the settings equals the given one.
 */
package com.jalnetor.about;

import com.jalnetor.settings.AppSettings;

public class VersionMatcher {
	public static boolean matches(int eulaVersion) {
		AppSettings settings = AppSettings.getInstance();
		return settings.getAcceptedEulaVersion() == eulaVersion;
	}
}
