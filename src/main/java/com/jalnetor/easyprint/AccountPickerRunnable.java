/*
 * Runnable that asks AccountPicker to ensure an account is selected, using the activity returned
 * by the held MainActivity.
 */
package com.jalnetor.easyprint;

import com.jalnetor.easyprint.cloudprint.CloudPrintServices.AccountPicker;

class AccountPickerRunnable implements Runnable {
	final MainActivity activity;

	AccountPickerRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AccountPicker.ensureSelected(activity.getActivity());
	}
}
