/*
 * Remembers which app version's release notes were last shown. The version string from ReportInfo
 * is stored under "version" in the private "my_prefs" preferences, using the context supplied by
 * Ioc.
 */
package com.jalnetor.about;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.commons.util.ReportInfo;

public class ReleaseNotesPrefs {
	private static final String VERSION_KEY = "version";

	public static boolean isCurrentVersionSaved() {
		SharedPreferences prefs = getPrefs();
		String version = prefs.getString(VERSION_KEY, null);
		ReportInfo reportInfo = new ReportInfo();
		// An absent key yields null, which never equals the current version, so a first run
		// reports false.
		return reportInfo.version.equals(version);
	}

	public static void saveCurrentVersion() {
		ReportInfo reportInfo = new ReportInfo();
		SharedPreferences prefs = getPrefs();
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(VERSION_KEY, reportInfo.version);
		// commit writes synchronously, blocking the caller until the preference is stored.
		edit.commit();
	}

	private static SharedPreferences getPrefs() {
		Context context = Ioc.getInstance(Context.class);
		return context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
	}
}
