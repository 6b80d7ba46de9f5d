/*
 * Cancel-button click handler: hands the clicked view to the printers adapter, answering the
 * invite with false.
 */
package com.jalnetor.easyprint.cloudprint.printers.GUI;

import android.view.View;

class InviteCancelListener implements View.OnClickListener {

	final PrintersAdapter adapter;

	InviteCancelListener(PrintersAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		adapter.respondToInvite(view, false);
	}
}
