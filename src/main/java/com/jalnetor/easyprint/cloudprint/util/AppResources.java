/*
 * Keeps the application's Resources in a static field so code without a Context can look up
 * strings; initResources must run before getString.
 */
package com.jalnetor.easyprint.cloudprint.util;

import android.content.Context;
import android.content.res.Resources;

public class AppResources {

	private static Resources resources;

	public static final void initResources(Context context) {
		resources = context.getResources();
	}

	public static final String getString(int id) {
		return resources.getString(id);
	}

}
