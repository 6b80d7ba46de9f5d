/*
 * Base for stores that open a named private SharedPreferences file and its editor at construction.
 * Subclasses use the protected fields. An exception while opening is passed to
 * ErrorActivity.startForException, and the affected field stays null.
 */
package com.jalnetor.easyprint.cloudprint.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnetor.errors.activity.ErrorActivity;

public abstract class PreferenceStore {
	protected Context context;
	protected SharedPreferences preferences;
	protected SharedPreferences.Editor editor;
	private String name;

	public PreferenceStore(String name, Context context) {
		try {
			// name and context must be assigned before openPreferences runs, because it reads
			// both.
			this.name = name;
			this.context = context;
			preferences = openPreferences();
			editor = openEditor();
		} catch (Exception e) {
			ErrorActivity.startForException(context, e);
		}
	}

	private final SharedPreferences openPreferences() {
		SharedPreferences pref = null;
		try {
			pref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		} catch (Exception e) {
			ErrorActivity.startForException(context, e);
		}
		return pref;
	}

	private final SharedPreferences.Editor openEditor() {
		SharedPreferences.Editor editor = null;
		try {
			// Opens the preferences again through openPreferences rather than reading the
			// preferences field.
			editor = openPreferences().edit();
		} catch (Exception e) {
			ErrorActivity.startForException(context, e);
		}
		return editor;
	}
}
