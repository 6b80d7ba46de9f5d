package com.jalnetor.commons.prefs;

import android.content.Context;

import com.google.inject.Inject;
import com.jalnetor.easyprint.cloudprint.common.PreferenceStore;

/**
 * The PreferenceStore over the app's default preferences file.
 */
public class PrefsStoreImpl extends PreferenceStore {

	@Inject
	public PrefsStoreImpl(Context context) {
		super(context.getPackageName() + "_preferences", context);
	}
}
