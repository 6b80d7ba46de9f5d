/*
 * Confirm-dialog handler for removing a permission: on the positive button it asks AccountPicker
 * to remove the email at the adapter's selected position from the adapter's printer.
 */
package com.jalnetor.easyprint.cloudprint.printers.GUI;

import android.content.DialogInterface;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices.AccountPicker;

class PermissionsRemoveListener implements DialogInterface.OnClickListener {

	final PermissionsAdapter adapter;

	PermissionsRemoveListener(PermissionsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which != DialogInterface.BUTTON_POSITIVE)
			return;

		AccountPicker.removePermission(	(MyActivity) adapter.context, adapter.printer, adapter.entries.get(
				adapter.selectedPosition).email);
	}
}
