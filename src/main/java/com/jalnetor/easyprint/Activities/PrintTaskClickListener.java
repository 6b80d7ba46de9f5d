/*
 * Routes clicks on the print screen's buttons by view tag: "print" runs onComplete, "cancel" hides
 * the print panel, and any other tag throws with the tag as the message.
 */
package com.jalnetor.easyprint.Activities;

import android.view.View;

class PrintTaskClickListener implements View.OnClickListener {

	final ActivityPrintTask task;

	PrintTaskClickListener(ActivityPrintTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View view) {
		String tag = (String) view.getTag();
		if ("print".equals(tag)) {
			task.onComplete();
			return;
		}
		if ("cancel".equals(tag)) {
			task.setPrintLayoutVisible(false);
			return;
		}
		throw new RuntimeException(tag);
	}
}
