/*
 * Groups the error screen's widgets; ErrorActivity.findViews fills them before any is used.
 */
package com.jalnetor.errors.activity;

import android.widget.Button;
import android.widget.TextView;

class ErrorViews {
	public TextView version;
	public TextView errorMessage;
	public Button submitButton;
	public Button copyButton;
	public Button cancelButton;
}
