/*
 * Attaches long-click listeners that show a short toast with given text or a string resource id.
 * The listeners return true, so the long click counts as handled.
 */
package com.jalnetor.commons.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class ToastHelper {
	public static void setLongClickToast(View view, CharSequence text) {
		view.setOnLongClickListener(new LongClickTextListener(text));
	}

	public static void setLongClickToastRes(View view, int resource) {
		view.setOnLongClickListener(new LongClickResListener(resource));
	}

	private static void showToastText(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	private static void showToastRes(Context context, int resource) {
		Toast.makeText(context, resource, Toast.LENGTH_SHORT).show();
	}
}
