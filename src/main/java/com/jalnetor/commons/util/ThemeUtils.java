/*
 * Applies the platform Theme_Light style to the given activity.
 */
package com.jalnetor.commons.util;

import android.app.Activity;

public class ThemeUtils {
	public static void applyLightTheme(Activity activity) {
		activity.setTheme(android.R.style.Theme_Light);
	}
}
