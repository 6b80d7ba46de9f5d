/*
 * Holds the email and password fields of a DropBoxLoggingActivity, tied to that activity when
 * built.
 */
package com.jalnetor.sharebox.activity;

import android.widget.EditText;

public class LoggingViews {
	public EditText emailField;
	public EditText passwordField;
	final DropBoxLoggingActivity loggingActivity;

	public LoggingViews(DropBoxLoggingActivity activity) {
		loggingActivity = activity;
	}
}
