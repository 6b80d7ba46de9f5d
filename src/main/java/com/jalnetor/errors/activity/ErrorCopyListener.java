/*
 * On a click, copies the owning ErrorActivity's full report text to the clipboard, the same text
 * that submit sends.
 */
package com.jalnetor.errors.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ErrorCopyListener implements OnClickListener {
	final ErrorActivity activity;

	ErrorCopyListener(ErrorActivity errorActivity) {
		activity = errorActivity;
	}

	@Override
	public void onClick(View v) {
		activity.copyToClipboard(activity.getReportText());
	}

}
