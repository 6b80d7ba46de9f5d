/*
 * Runnable that applies MainActivity's status message: a null message hides the status layout, and
 * any other message is shown in the status text view.
 */
package com.jalnetor.easyprint;

import android.view.View;

class StatusUpdater implements Runnable {
	final MainActivity activity;

	StatusUpdater(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.statusViews.statusMessage == null) {
			activity.statusViews.statusLayout.setVisibility(View.GONE);
			return;
		} else {
			activity.statusViews.statusLayout.setVisibility(View.VISIBLE);
			activity.statusViews.statusText.setText(activity.statusViews.statusMessage);
		}
	}
}
