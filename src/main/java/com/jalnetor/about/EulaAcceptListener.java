/*
 * Forwards a click on any view it is attached to into the owning activity's accept method; the
 * clicked view is ignored.
 */
package com.jalnetor.about;

import android.view.View;
import android.view.View.OnClickListener;

class EulaAcceptListener implements OnClickListener {
	final EulaActivity activity;

	EulaAcceptListener(EulaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.accept();
	}
}
