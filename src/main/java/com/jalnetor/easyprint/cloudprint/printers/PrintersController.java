/*
 * Coordinates printer data across accounts: it loads and saves a PrinterAccounts set through
 * PrintersStore, answers lookups by account and printer id, and starts cloud print HTTP requests.
 * Each send method resets the shared request cache through prepareRequest, fills mode, account or
 * printer and any extra data, then hands the cache to HttpAsyncTask. Changes to the set go through
 * runOperation, which is synchronized on this controller. The printer set stays null until onLoad
 * runs, so lookups rely on loading having finished.
 */
package com.jalnetor.easyprint.cloudprint.printers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.accounts.GoogleAccountsProvider;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.data.DataLoader;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.http.HttpAsyncTask;
import com.jalnetor.easyprint.cloudprint.common.CloudPrintNotices;
import com.jalnetor.easyprint.cloudprint.printers.GUI.PrintersListActivity;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.easyprint.cloudprint.printers.data.PrinterAccounts;
import com.jalnetor.easyprint.cloudprint.printers.data.PrinterPermission;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.util.EditTextUtils;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;
import com.jalnetor.errors.activity.ErrorActivity;

import java.util.List;

public class PrintersController extends DataLoader<Printer> {

	/**
	 * Action codes dispatched by runOperation; other codes fall through to the base class.
	 */
	private final int ACTION_SET_PRINTERS = 10;
	private final int ACTION_SET_DEFAULT = 11;
	protected GoogleAccountsProvider accounts;
	protected PrinterAccounts printerSet;
	private PrintersStore store;

	public PrintersController(Context context, GoogleAccountsProvider accounts) {
		super();

		// A failure here opens the error activity instead of propagating, so the controller can be
		// left without a store or without a scheduled load.
		try {
			store = new PrintersStore(context);
			this.accounts = accounts;

			scheduleLoad();
		} catch (Exception e) {
			ErrorActivity.startForException(context, e);
		}
	}

	@Override
	public boolean checkReady(Context context) {
		// Opens the printer list only when the base check passes, yet reports true in both cases.
		if (super.checkReady(context))
			context.startActivity(new Intent(context, PrintersListActivity.class));
		return true;
	}

	// HTTP requests:
	public void sendAccountRequest(MyActivity activity, Account account) {
		prepareRequest(CloudPrintClient.OP_GET_PRINTERS, account);
		HttpAsyncTask.start(activity, cache, null);
	}

	public void sendPrinterRequest(MyActivity activity, Printer printer) {
		prepareRequest(CloudPrintClient.OP_REMOVE_PRINTER, printer);
		HttpAsyncTask.start(activity, cache, null);
	}

	public void sendInviteAnswer(MyActivity activity, Printer printer, boolean accept) {
		prepareRequest(CloudPrintClient.OP_INVITE_ACCEPT, printer);
		// The accept flag travels in cache.data alongside the printer set by prepareRequest.
		cache.data = accept;
		HttpAsyncTask.start(activity, cache, null);
	}

	public void sendPermissionsRequest(MyActivity activity, Printer printer) {
		prepareRequest(CloudPrintClient.OP_GET_PERMISSIONS, printer);
		HttpAsyncTask.start(activity, cache, null);
	}

	public void sendUnshareRequest(MyActivity activity, Printer printer, String email) {
		prepareRequest(CloudPrintClient.OP_UNSHARE, printer);
		cache.data = email;
		HttpAsyncTask.start(activity, cache, null);
	}

	public void sendPrinterShare(MyActivity activity, Printer printer, String sharedTo,
			List<PrinterPermission> permissions) {
		// Only addresses not already in the permissions are shared; when none remain a toast is
		// shown and no request starts.
		List<String> list = store.filterNewPrinterNames(sharedTo, permissions);
		if (list.size() == 0) {
			ToastHelper.showToastWithIcon(activity, AppResources.getString(R.string.permissions_share_nothing), 2);
			return;
		}

		prepareRequest(CloudPrintClient.OP_SHARE, printer);
		cache.data = list;
		HttpAsyncTask.start(activity, cache, null);
	}

	// Operations:

	public void updateDefaultPrinterView(Activity activity) {
		store.updateDefaultPrinterView(activity, printerSet, accounts);
	}

	public void cleanStalePrinters(Activity activity) {
		store.cleanStalePrinters(this, activity);
	}

	public boolean setDefaultPrinter(Activity activity, Printer printer) {
		// The result tells whether the default was kept; false means the printer was not found
		// under a current account and the default was cleared.
		return (Boolean) runOperation(ACTION_SET_DEFAULT, activity, printer);
	}

	public void setPrinters(List<Printer> printers, int accountId) {
		runOperation(ACTION_SET_PRINTERS, printers, accountId);
	}

	// Printer-Accounts access:

	public List<Printer> getPrinters(int accountId) {
		return printerSet.getPrinters(accountId);
	}

	public Printer getDefaultPrinter() {
		return printerSet != null ? printerSet.defaultPrinter : null;
	}

	public boolean isPrinterReady(MyActivity activity) {
		// Before the first load finishes, the not-loaded report is shown and printing is refused.
		if (!loaded) {
			reportNotLoaded();
			return false;
		}

		if (getDefaultPrinter() != null) {
			return true;
		}

		ToastHelper.showToastWithIcon(activity, AppResources.getString(R.string.print_select_printer), 2);

		return false;
	}

	// DataLoader staff:

	@Override
	protected synchronized Object runOperation(int action, Object data1, Object data2) {
		// Runs under the controller's lock, so setting printers and setting the default never
		// interleave.
		switch (action) {
		case ACTION_SET_PRINTERS:
			printerSet.setPrinters((List<Printer>) data1, (Integer) data2);
			break;
		case ACTION_SET_DEFAULT:
			return applyDefaultPrinter((Activity) data1, (Printer) data2);
		default:
			return super.runOperation(action, data1, data2);
		}
		return null;
	}

	@Override
	public void onSave() {
		store.save(printerSet);
	}

	@Override
	public void onLoad() {
		printerSet = store.loadStoredPrinters();
		loaded = true;
	}

	/**
	 * A null printer just clears the default. Otherwise account ids are packed as characters
	 * offset by one, so accountId 4 is searched as char 5 and charAt minus one gives 4 back. If
	 * the account or the printer id is absent from the loaded set, the default is cleared, a
	 * notice shown and false returned; otherwise the stored instance replaces the passed one.
	 */
	private boolean applyDefaultPrinter(Activity activity, Printer printer) {
		printerSet.defaultPrinter = printer;
		if (printer == null)
			return true;

		String accounts = this.accounts.packAccountIds();
		int accountIndex = accounts.indexOf((char) (printer.accountId + 1));
		Printer printerFound = accountIndex == -1 ? //
				null : findPrinter(accounts.charAt(accountIndex) - 1, null, printer.printerId);

		if (printerFound == null) {
			CloudPrintNotices.showDefaultRemoved(activity);
			printerSet.defaultPrinter = null;
			return false;
		}
		printerSet.defaultPrinter = printerFound;
		return true;
	}

	/**
	 * Clearing first keeps data from the previous request out of this one. An Account argument, or
	 * OP_GET_PRINTERS, fills only the account; any other call treats the object as a printer and
	 * looks up the account that owns it.
	 */
	private void prepareRequest(int requestId, Object defPrinter) {
		cache.clear();
		cache.mode = requestId;
		if ((defPrinter instanceof Account) || requestId == CloudPrintClient.OP_GET_PRINTERS)
			cache.account = (Account) defPrinter;
		else {
			cache.printer = (Printer) defPrinter;
			cache.account = accounts.findAccountForPrinter(cache.printer);
		}
	}

	/**
	 * With printers null the account's stored list is used; a missing id returns null.
	 */
	public Printer findPrinter(int accountId, List<Printer> printers, String name) {
		if (printers == null)
			printers = printerSet.getPrinters(accountId);
		int pos = indexOfPrinter(accountId, printers, name);
		return pos == -1 ? null : printers.get(pos);
	}

	public int indexOfPrinter(int accountId, List<Printer> printers, String name) {
		// An empty id returns -1 without searching, and a missing list also gives -1; ids are
		// compared exactly, including case.
		if (EditTextUtils.isEmpty(name))
			return -1;

		// find printerset
		if (printers == null)
			printers = printerSet.getPrinters(accountId);

		// find printer by name
		if (printers != null)
			for (int i = 0; i < printers.size(); i++)
				if (printers.get(i).printerId.equals(name))
					return i;
		return -1;
	}

	public Printer findPrinterById(String printerId) {
		// Accounts are tried in order and the first match wins, so an id present under two
		// accounts resolves to the earlier one.
		for (Account account : accounts.getItems()) {
			Printer printer = findPrinter(account.id, null, printerId);
			if (printer != null)
				return printer;
		}
		return null;
	}
}
