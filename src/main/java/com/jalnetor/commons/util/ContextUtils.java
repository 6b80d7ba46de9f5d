package com.jalnetor.commons.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ContextUtils {

	/**
	 * Starts the activity in a new task when the context is not an Activity (e.g. the application
	 * context), which Android requires.
	 */
	public static void startActivity(Context context, Intent intent) {
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
