/*
 * Confirm-dialog handler for removing a printer: on the positive button it asks AccountPicker to
 * remove the adapter's selected printer, and other buttons do nothing.
 */
package com.jalnetor.easyprint.cloudprint.printers.GUI;

import android.content.DialogInterface;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices.AccountPicker;

class PrinterRemoveListener implements DialogInterface.OnClickListener {

	final PrintersAdapter adapter;

	PrinterRemoveListener(PrintersAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which != DialogInterface.BUTTON_POSITIVE)
			return;

		AccountPicker.removePrinter((MyActivity) adapter.context, adapter.selected);
	}
}
