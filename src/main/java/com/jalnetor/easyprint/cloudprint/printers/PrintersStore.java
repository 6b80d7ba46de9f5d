/*
 * Stores the printer set in a file named "printers" through FileStore and holds the operations on
 * that set used by PrintersController: loading with repair of missing lists, showing the default
 * printer in an activity, pruning data of accounts that no longer exist, and parsing a
 * comma-separated share list. Every loaded printer's status is reset to unknown.
 * cleanStalePrinters changes the controller's set directly and then asks the controller to
 * schedule a save.
 */
package com.jalnetor.easyprint.cloudprint.printers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.commons.util.ExceptionUtils;
import com.jalnetor.easyprint.MainActivity;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.accounts.GoogleAccountsProvider;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.data.FileStore;
import com.jalnetor.easyprint.cloudprint.http.RequestHelper;
import com.jalnetor.easyprint.cloudprint.common.CloudPrintNotices;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.easyprint.cloudprint.printers.data.PrinterAccount;
import com.jalnetor.easyprint.cloudprint.printers.data.PrinterAccounts;
import com.jalnetor.easyprint.cloudprint.printers.data.PrinterPermission;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.util.EditTextUtils;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;
import com.jalnetor.easyprint.cloudprint.ui.ViewHelper;
import com.jalnetor.errors.activity.ErrorActivity;

import java.util.ArrayList;
import java.util.List;

public class PrintersStore extends FileStore<PrinterAccounts> {

	public PrintersStore(Context context) {
		super(context);
	}

	/**
	 * Never returns null: a missing set, group list or printer list is replaced by an empty one,
	 * so callers can iterate without null checks.
	 */
	public PrinterAccounts loadStoredPrinters() {
		PrinterAccounts accounts = super.load(PrinterAccounts.class);

		// ensure printerset
		if (accounts == null)
			accounts = new PrinterAccounts();
		if (accounts.accountGroups == null)
			accounts.accountGroups = new ArrayList<PrinterAccount>();
		else
			for (PrinterAccount group : accounts.accountGroups) {
				if (group.printers == null)
					group.printers = new ArrayList<Printer>();

				Logger.log(String.format("%s", group), "CloudPrintersProvider");

				for (Printer p : group.printers) {
					p.status = Printer.UNKNOWN_STATUS;
				}
			}
		return accounts;
	}

	/**
	 * With no set, or no default, shows the matching placeholder string and hides the account
	 * line; otherwise shows the printer name, its account username and its status. Any error
	 * becomes a stack-trace toast on MainActivity and opens the error activity elsewhere.
	 */
	public final void updateDefaultPrinterView(Activity activity, PrinterAccounts printerSet, GoogleAccountsProvider accounts) {
		Printer printer = null;
		try {
			String defaultPrinter;
			TextView txtPrinterId = (TextView) activity.findViewById(R.id.default_printer_account);

			if (printerSet == null) {
				defaultPrinter = AppResources.getString(R.string.printers_def_loaded);
				txtPrinterId.setVisibility(View.GONE);
			} else {
				printer = printerSet.defaultPrinter;
				if (printer == null) {
					defaultPrinter = AppResources.getString(R.string.printers_def_none);
					txtPrinterId.setVisibility(View.GONE);
				} else {
					Account account = CloudPrintServices.accountService.findAccountForPrinter(printer);
					txtPrinterId.setText(account.username);
					txtPrinterId.setVisibility(View.VISIBLE);
					defaultPrinter = printer.name;
					TextView textStatus = (TextView) activity.findViewById(R.id.printers_item_status);
					Printer.bindStatus(textStatus, printer);
				}
			}
			ViewHelper.setActivityText(activity, R.id.default_printer_name, defaultPrinter);
		} catch (Exception e) {
			Logger.log(String.format("Find error at setStatusOfDefPrinter for printer: %s", printer));
			if (activity.getClass() == MainActivity.class) {
				Logger.log(e);
				String message = ExceptionUtils.toStackTrace(e);
				ToastHelper.showToastWithIcon(activity, message, 2);
			} else
				ErrorActivity.startForException(activity, e);
		}
	}

	public final void cleanStalePrinters(PrintersController data, Activity activity) {
		boolean isNoDefault = false;
		boolean isStorageChanged = false;

		// clear all data if user has no any google account
		String accounts = data.accounts.packAccountIds();

		// No accounts at all: every group is cleared and any default is dropped.
		if (EditTextUtils.isEmpty(accounts)) {
			isStorageChanged = data.printerSet.accountGroups.size() > 0;
			if (isStorageChanged)
				data.printerSet.accountGroups.clear();
			isNoDefault = data.printerSet.defaultPrinter != null;
		} else {
			// clear default if it's absent in google accounts list
			if (data.printerSet.defaultPrinter != null)
				isNoDefault = accounts.indexOf((char) (data.printerSet.defaultPrinter.accountId + 1)) == -1;

			// delete stale data from accounts list
			for (int pos = data.printerSet.accountGroups.size() - 1; pos > -1; pos--) {
				PrinterAccount accForCleaning = data.printerSet.accountGroups.get(pos);
				if (!accForCleaning.printers.isEmpty() &&
						accounts.indexOf((char) (accForCleaning.accountId + 1)) == -1) {
					isStorageChanged = true;
					data.printerSet.accountGroups.remove(pos);
				}
			}
		}

		// Clearing through setDefaultPrinter with null always succeeds; the notice is shown only
		// when an activity is given.
		if (isNoDefault) {
			data.setDefaultPrinter(activity, null);
			if (activity != null)
				CloudPrintNotices.showDefaultRemoved(activity);
			isStorageChanged = true;
		}

		// Any change is saved.
		if (isNoDefault || isStorageChanged)
			data.scheduleSave();
	}

	public final List<String> filterNewPrinterNames(String sharedToText, List<PrinterPermission> permissions) {
		List<String> accounts = new ArrayList<String>();
		if (EditTextUtils.isEmpty(sharedToText))
			return accounts;

		sharedToText += ',';
		int pos = 0;
		int newpos = sharedToText.indexOf(',', 0);
		while (newpos != -1) {
			String acc = RequestHelper.toGmailAddress(sharedToText.substring(pos, newpos).trim());

			if (acc.length() > 0 && EditTextUtils.isEmail(acc)) {
				String lowerAcc = acc.toLowerCase();
				boolean found = false;
				if (permissions != null)
					for (PrinterPermission perm : permissions)
						if (perm.email.toLowerCase().equals(lowerAcc)) {
							found = true;
							break;
						}
				if (!found)
					accounts.add(RequestHelper.toGmailAddress(acc));
			}
			pos = newpos + 1;
			newpos = sharedToText.indexOf(',', pos);
		}
		return accounts;
	}

	@Override
	protected String getFileName() {
		return "printers";
	}

	@Override
	protected String getLogTag() {
		return "CloudPrintersProvider";
	}
}
