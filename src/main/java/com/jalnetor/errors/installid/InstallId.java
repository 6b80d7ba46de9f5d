/*
 * Gives the installation a random UUID string. The id is made on the first request and kept in
 * shared preferences under "uuid", so later calls return the same value.
 */
package com.jalnetor.errors.installid;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnetor.commons.ioc.Ioc;

import java.util.UUID;

public class InstallId {

	private static final String PREFS_NAME = null;

	public static String getInstallId() {
		String id = readStoredId();
		if(id == null) {
			id = generateId();
			storeId(id);
		}
		return id;
	}

	private static String readStoredId() {
		SharedPreferences preferences = getPreferences();
		return preferences.getString("uuid", null);
	}

	private static void storeId(String id) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("uuid", id);
		// commit writes synchronously, so the id is stored before getInstallId returns it.
		editor.commit();
	}

	private static String generateId() {
		UUID uuid = UUID.randomUUID();
		return uuid.toString();
	}

	private static SharedPreferences getPreferences() {
		// The Context comes from Ioc, which must hold one before any id is read or stored.
		Context context = Ioc.getInstance(Context.class);
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
