/*
 * Shows short toasts using the Context obtained from Ioc; showError appends the exception message
 * after a blank line.
 */
package com.jalnetor.commons.util;

import android.content.Context;
import android.widget.Toast;

import com.jalnetor.commons.ioc.Ioc;

public class ToastUtils {
	public static void showToast(CharSequence text) {
		Context context = Ioc.getInstance(Context.class);
		int duration = Toast.LENGTH_SHORT;
		Toast.makeText(context, text, duration).show();
	}

	public static void showError(CharSequence text, Exception ex) {
		// A null exception message prints as "null", e.g. "Save failed\n\nnull".
		String s = String.format("%s\n\n%s", text, ex.getMessage());
		showToast(s);
	}
}
