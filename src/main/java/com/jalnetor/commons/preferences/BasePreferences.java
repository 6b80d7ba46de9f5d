package com.jalnetor.commons.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnetor.commons.ioc.Ioc;

/**
 * A private SharedPreferences file named by the subclass, opened through the Ioc Context. The put
 * methods commit at once; writes through editor wait for editor.commit().
 */
public abstract class BasePreferences {

	protected final SharedPreferences preferences;
	protected final SharedPreferences.Editor editor;

	protected BasePreferences() {
		Context context = Ioc.getInstance(Context.class);
		preferences = context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	protected abstract String getPreferencesName();

	protected String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	protected void putString(String key, String value) {
		editor.putString(key, value).commit();
	}

	protected int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	protected void putInt(String key, int value) {
		editor.putInt(key, value).commit();
	}
}
