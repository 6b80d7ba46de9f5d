/*
 * Reads two boolean settings from the default shared preferences, both true when unset. init must
 * run with a context before either getter, because the static preferences handle is null until
 * then.
 */
package com.jalnetor.easyprint.cloudprint.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {

	private static final String KEY_SEND_CONFIRM = "pref_checkbox_print_send_confirm";
	private static final String KEY_INTERNAL_VIEWER = "pref_checkbox_print_internal_viewer";

	private static SharedPreferences sharedPrefs;

	public static final void init(Context context) {
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean isInternalViewerEnabled() {
		return sharedPrefs.getBoolean(KEY_INTERNAL_VIEWER, true);
	}

	public static boolean isSendConfirmEnabled() {
		return sharedPrefs.getBoolean(KEY_SEND_CONFIRM, true);
	}

}
