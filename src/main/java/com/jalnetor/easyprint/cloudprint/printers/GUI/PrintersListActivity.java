/*
 * Lists the printers of the selected account, taken from a per-account cache or freshly fetched.
 * From the list the user can pick a printer, answer invites, remove printers or open the
 * permissions screen. Fetches, invite answers and removals arrive asynchronously in accept, which
 * edits the adapter's list, refreshes the count label and sets bit 2 of accountState.flags.
 * onPause saves state only when that bit is set.
 */
package com.jalnetor.easyprint.cloudprint.printers.GUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.Activities.ActivityWithSelectAccount;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices.AccountPicker;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices.AccountSync;
import com.jalnetor.easyprint.cloudprint.callback.ResultListener;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;
import com.jalnetor.errors.activity.ErrorActivity;

import java.util.Collections;
import java.util.List;

public class PrintersListActivity extends ActivityWithSelectAccount implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, ResultListener {

	private PrintersAdapter adapter;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// adapter is only assigned in createAdapter, so super.onCreate must have called it
			// before this line.
			adapter.printers = AccountPicker.fetchPrinters();
			ListView listView = getListView();
			listView.setOnItemClickListener(this);
			listView.setOnItemLongClickListener(this);
			updateCountLabel();
			AccountPicker.refreshState(this);
		} catch (Exception e) {
			ErrorActivity.startForException(this, e);
		}
	}

	@Override
	protected void onPause() {
		// bit 2 is set once the printer list or the selection has changed
		if ((accountState.flags & 2) != 0)
			AccountSync.dropStaleJobGroups(false);
		if ((accountState.flags & 2) != 0)
			AccountPicker.saveState();
		super.onPause();
	}

	private void loadPrinters(boolean isClick) {
		// A click forces a network refresh. Otherwise the account's cached list is used, and a
		// cache miss (null) falls through to the refresh, whose result reaches accept.
		List<Printer> printers = isClick ? null : AccountPicker.getCachedPrinters(accountState.selectedAccount.id);
		if (printers == null) {
			AccountPicker.refreshPrinters(this, accountState.selectedAccount);
			return;
		}

		adapter.printers = printers;
		updateCountLabel();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		loadPrinters(true);
	}

	@Override
	public void accept(CloudResult result) {

		// 13 is the answer to an invite
		if (result.mode == CloudPrintClient.OP_INVITE_ACCEPT) {
			if (result.success == false)
				return;

			boolean accept = (Boolean) result.result;

			// On true the invite row becomes a normal printer row by clearing user, and the list
			// is re-sorted. Otherwise the printer leaves the list and the count label shrinks.
			if (accept) {
				adapter.selected.user = null;
				Collections.sort(adapter.printers);
			} else {
				adapter.printers.remove(adapter.selected);
				updateCountLabel();
			}

			adapter.notifyDataSetChanged();
			return;
		}

		if (result.success == false)
			return;

		// 1 delivers the printer list, 10 removes the selected printer
		if (result.mode == CloudPrintClient.OP_GET_PRINTERS) {
			adapter.printers = (List<Printer>) result.result;
			Collections.sort(adapter.printers);
			// Caching under the account id lets a later account switch skip the network.
			AccountPicker.cachePrinters(adapter.printers, accountState.selectedAccount.id);

			// Passes the currently selected printer back to selectPrinter after the list has been
			// replaced.
			updateSelectedPrinter();
		} else if (result.mode == CloudPrintClient.OP_REMOVE_PRINTER) {

			// A reference check: if the removed printer is the selected one, the selection is
			// cleared first.
			if (adapter.selected == AccountPicker.getSelectedPrinter()) {
				AccountPicker.selectPrinter(this, null);
			}

			adapter.printers.remove(adapter.selected);
		}

		updateCountLabel();
		AccountPicker.refreshState(this);

		adapter.notifyDataSetChanged();
		// Marks the change so onPause drops stale job groups and saves state.
		accountState.flags|=2;
	}

	private void updateSelectedPrinter() {
		Printer printer = AccountPicker.getSelectedPrinter();
		AccountPicker.selectPrinter(this, printer);
	}

	private void updateCountLabel() {
		TextView textView = (TextView) findViewById(R.id.printers_list_count);
		int count = adapter.printers != null ? adapter.printers.size() : 0;
		// With zero printers the plain label is shown; otherwise the count is formatted in, so 3
		// printers give the fmt string filled with 3.
		String label = count == 0 ? AppResources.getString(R.string.printers_list_label) : String.format(	
				AppResources.getString(R.string.printers_list_label_fmt), count);
		textView.setText(label);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Printer printer = getPrinterAt(position);
		if (printer == null)
			return;
		accountState.flags|=2;
		AccountPicker.selectPrinter(this, printer);
		AccountPicker.refreshState(this);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Printer printer = getPrinterAt(position);
		if (printer == null)
			return false;

		// Only owners may manage permissions; others get a toast, and the long click is not
		// consumed.
		if (!printer.owner) {
			ToastHelper.showToastWithIcon(this, AppResources.getString(R.string.permissions_share_block), 2);
			return false;
		}

		Intent intent = new Intent(this, PermissionsActivity.class);
		// PermissionsActivity reads this id back to find the printer.
		intent.putExtra(Intent.EXTRA_TEXT, printer.printerId);
		startActivity(intent);
		return true;
	}

	private Printer getPrinterAt(int position) {
		Printer printer = adapter.printers.get(position);

		// pending invites can't be selected
		if (printer.user != null)
			return null;

		// Logged only for selectable printers.
		Logger.log(String.format("Click on printer: %s", printer), "CloudPrintersProvider");
		return printer;
	}

	/**
	 * Called on account change; it tries the cache before the network.
	 */
	@Override
	protected void onAccountSelected() {
		loadPrinters(false);
	}

	@Override
	protected BaseAdapter createAdapter() {
		adapter = new PrintersAdapter(this);
		return adapter;
	}
}
