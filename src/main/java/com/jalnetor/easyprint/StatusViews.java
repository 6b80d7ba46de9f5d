/*
 * Plain holder for MainActivity's status layout, text view and current message, which
 * StatusUpdater reads.
 */
package com.jalnetor.easyprint;

import android.view.View;
import android.widget.TextView;

class StatusViews {
	final MainActivity activity;

	public View statusLayout;
	public TextView statusText;
	public String statusMessage;

	StatusViews(MainActivity activity) {
		this.activity = activity;
	}
}
