/*
 * Accept-button click handler: hands the clicked view to the printers adapter, answering the
 * invite with true.
 */
package com.jalnetor.easyprint.cloudprint.printers.GUI;

import android.view.View;

class InviteAcceptListener implements View.OnClickListener {

	final PrintersAdapter adapter;

	InviteAcceptListener(PrintersAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		adapter.respondToInvite(view, true);
	}
}
