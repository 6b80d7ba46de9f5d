package com.jalnetor.commons.tags;

import com.jalnetor.commons.preferences.BasePreferences;

/**
 * Preferences stored in the file named by the subclass's tag.
 */
public abstract class TagBase extends BasePreferences {

	protected abstract String getTag();

	@Override
	protected String getPreferencesName() {
		return getTag();
	}
}
