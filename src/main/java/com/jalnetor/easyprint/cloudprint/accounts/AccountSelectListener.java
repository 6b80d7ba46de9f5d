/*
 * Passes each spinner item selection on to an IntListener as the selected position, logging it
 * first.
 */
package com.jalnetor.easyprint.cloudprint.accounts;

import android.view.View;
import android.widget.AdapterView;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.cloudprint.callback.IntListener;

class AccountSelectListener implements AdapterView.OnItemSelectedListener {

	final GoogleAccountsSpinner owner;
	final IntListener callback;

	AccountSelectListener(GoogleAccountsSpinner owner, IntListener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view,
			int index, long id) {
		Logger.log(String.format("Select google account at position %d", index), "GoogleAccountsProvider");
		callback.accept(index);
	}

	/**
	 * Clearing the selection does nothing, so the callback only ever receives real positions.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
