/*
 * Handles the print button. When the printer service reports ready, an empty selection shows a
 * toast with the print title string; otherwise the selected items go to the handler as action 0.
 * When the printer is not ready, the click does nothing.
 */
package com.jalnetor.filebrowser.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;

class PrintButtonListener implements OnClickListener {
	final FileBrowserBaseAdapter adapter;

	PrintButtonListener(FileBrowserBaseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (CloudPrintServices.printerService.isPrinterReady(adapter.activity)) {
			if (adapter.getSelectedItems().size() == 0) {
				ToastHelper.showToastWithIcon(adapter.activity,
						AppResources
								.getString(R.string.print_ext_viewer_title),
						Toast.LENGTH_SHORT);
			} else {
				// toArray returns a new array, so clearing the selection later leaves the files
				// handed to the handler intact.
				Object[] files = adapter.getSelectedItems().toArray(
						new Object[0]);
				// 0: print the selected files
				adapter.handler.onAction(0, files);
			}
		}
	}
}
