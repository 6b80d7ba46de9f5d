/*
 * Fetches the clipboard system service from a context, cast to the android.text ClipboardManager
 * type.
 */
package com.jalnetor.commons.util;

import android.content.Context;
import android.text.ClipboardManager;

public class ClipboardUtils {
	public static ClipboardManager getClipboardManager(Context context) {
		return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	}
}
