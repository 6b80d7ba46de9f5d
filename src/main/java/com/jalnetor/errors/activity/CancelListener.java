package com.jalnetor.errors.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Cancel button handler: closes the screen without sending.
 */
class CancelListener implements OnClickListener {
	final ErrorActivity activity;

	CancelListener(ErrorActivity errorActivity) {
		activity = errorActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
