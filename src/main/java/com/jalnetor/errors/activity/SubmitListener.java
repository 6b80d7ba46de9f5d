package com.jalnetor.errors.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Submit button handler: sends the report and closes the screen.
 */
class SubmitListener implements OnClickListener {
	final ErrorActivity activity;

	SubmitListener(ErrorActivity errorActivity) {
		activity = errorActivity;
	}

	@Override
	public void onClick(View v) {
		activity.sendReport();
	}

}
