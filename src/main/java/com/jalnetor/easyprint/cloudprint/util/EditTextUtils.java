/*
 * Helpers that read EditText contents, turning empty text into null, plus a loose email check.
 */
package com.jalnetor.easyprint.cloudprint.util;

import android.widget.EditText;

import com.jalnetor.commons.util.StringUtils;

import java.util.regex.Pattern;

public class EditTextUtils {

	public static final boolean isEmpty(String s) {
		return s == null ? true : s.length() == 0;
	}

	public static final String getText(EditText editText, boolean trim) {
		String s = editText.getText().toString();

		if (trim)
			s = s.trim();

		// With trim set, "   " gives null; without trim it comes back unchanged.
		return isEmpty(s) ? null : s;
	}

	public static final String getText(EditText editText) {
		return getText(editText, false);
	}

	public static boolean isEmail(String email) {
		if (StringUtils.isEmpty(email))
			return false;
		return Pattern.compile(".+@.+\\.[a-z]+").matcher(email).matches();
	}
}
