/*
 * Shows and edits who may use one cloud printer, identified by the printer id passed in the
 * intent. The adapter holds the permission rows, and the share and refresh buttons call into
 * AccountPicker. Results come back through accept, which updates the adapter's list and redraws
 * it.
 */
package com.jalnetor.easyprint.cloudprint.printers.GUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalnetor.easyprint.Activities.ActivityWithMenu;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices.AccountPicker;
import com.jalnetor.easyprint.cloudprint.callback.ResultListener;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.printers.data.PrinterPermission;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.ui.ViewHelper;
import com.jalnetor.easyprint.setup.ActivityHelper;
import com.jalnetor.errors.activity.ErrorActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionsActivity extends ActivityWithMenu implements View.OnClickListener, ResultListener {

	private PermissionsAdapter adapter;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.persmissions);

		try {
			ActivityHelper.applyTheme(this, R.id.layout_main);

			ListView list = (ListView) findViewById(R.id.permissions_listview);

			adapter = new PermissionsAdapter(this);
			list.setAdapter(adapter);

			Bundle extras = getIntent().getExtras();
			String printerId = extras.getString(Intent.EXTRA_TEXT);
			// The id comes from EXTRA_TEXT, as put there by the printers list's long click.
			adapter.printer = AccountPicker.findPrinter(printerId);

			ViewHelper.setActivityText(	this, R.id.permissions_printer_textview, adapter.printer.name);

			View refresh = ViewHelper.bindViewTag(this, R.id.permissions_refresh_button, "refresh");
			ViewHelper.bindViewTag(this, R.id.permissions_share_button, "share");

			// Runs the refresh branch of onClick so the permission list loads as soon as the
			// screen opens.
			onClick(refresh);
		} catch (Exception e) {
			ErrorActivity.startForException(this, e);
		}
	}

	@Override
	public void accept(CloudResult result) {

		// Failed operations leave the list untouched.
		if (result.success == false)
			return;

		// 14 loads the permission list, 15 removes the selected entry, 16 adds pending entries
		if (result.mode == CloudPrintClient.OP_GET_PERMISSIONS) {
			adapter.entries = (List<PrinterPermission>) result.result;
			// A null result becomes an empty list so later add and remove calls have a list to
			// work on.
			if (adapter.entries == null)
				adapter.entries = new ArrayList<PrinterPermission>();
		} else if (result.mode == CloudPrintClient.OP_UNSHARE) {
			// selectedPosition was set by the adapter when its remove icon was tapped, before the
			// confirm dialog appeared.
			adapter.entries.remove(adapter.selectedPosition);
		} else if (result.mode == CloudPrintClient.OP_SHARE) {
			addPermissions((List<String>) result.result);
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * Each address becomes a pending row with a null first argument and the appender role.
	 */
	public void addPermissions(List<String> emails) {
		for (String email : emails) {
			PrinterPermission permission = new PrinterPermission(	null, email, PrinterPermission.APPENDER_ROLE);
			permission.pending = true;
			adapter.entries.add(permission);
		}
	}

	@Override
	public void onClick(View view) {
		String op = ViewHelper.getTagString(view);
		EditText editText = (EditText) findViewById(R.id.permissions_edittext);

		// Buttons are told apart by tag: "share" shares the printer with the typed text and the
		// current entries, and any other tag reloads the list.
		if (op.equals("share")) {
			AccountPicker.share(this, adapter.printer, editText.getText().toString(), adapter.entries);
		} else {
			AccountPicker.refresh(this, adapter.printer);
		}
	}
}
