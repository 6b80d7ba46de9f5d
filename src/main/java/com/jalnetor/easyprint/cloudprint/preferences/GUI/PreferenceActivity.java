/*
 * Shows the settings screen by inflating the preference hierarchy from the preferences XML
 * resource when the activity is created.
 */
package com.jalnetor.easyprint.cloudprint.preferences.GUI;

import android.os.Bundle;

import com.jalnetor.easyprint.R;

@SuppressWarnings("deprecation")
public class PreferenceActivity extends android.preference.PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
