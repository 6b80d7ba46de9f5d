/*
 * Handles a pick in ShareBoxActivity's spinner by saving its position, setting the activity's
 * currentBox to the matching provider and showing that provider's login state.
 */
package com.jalnetor.sharebox.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalnetor.easyprint.cloudprint.CloudPrintServices;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	final ShareBoxActivity activity;

	SpinnerSelectionListener(ShareBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// Cleared first so that no earlier provider survives the new pick.
		activity.currentBox = null;
		ShareBoxActivity.selectedBoxIndex = pos;
		int boxType = activity.getSelectedBoxType();
		if (boxType == 0 /* From share registry */)
			activity.currentBox = CloudPrintServices.shareRegistry;
		else if (boxType == 1 /* From share cache */)
			activity.currentBox = CloudPrintServices.shareCache;
		else if (boxType == -1 /*no choice*/) {
			// The no-choice entry shows an empty panel and needs no provider.
			activity.showBoxState(-1 /*no choice*/);
			return;
		}
		if (activity.currentBox == null)
			activity.finish();
		// A status of -1 leaves the view as it is; onResult updates it once the provider's
		// background check reports.
		int status = activity.currentBox.getLoginStatus(activity.asActivity());
		if (status != -1)
			activity.showBoxState(status);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
