/*
 * Serves as the data source for accounts. An AccountList, holding the accounts plus selectedIndex,
 * is read from and written to a file through GoogleAccountsSpinner, which also builds the
 * selection spinner. onLoad points items at the stored account list, so lookups and the add,
 * remove and select operations all use one list. Those three operations go through the
 * synchronized runOperation; other codes are passed on to the superclass. submitAccount fills the
 * shared cache with the account and the sign-in mode and starts an HttpAsyncTask.
 */
package com.jalnetor.easyprint.cloudprint.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.accounts.GUI.GoogleAccountsActivity;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.accounts.model.AccountList;
import com.jalnetor.easyprint.cloudprint.callback.IntListener;
import com.jalnetor.easyprint.cloudprint.data.DataLoader;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.http.HttpAsyncTask;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;

public class GoogleAccountsProvider extends DataLoader<Account> {

	private final int ACTION_ADD = 10, ACTION_REMOVE = 11;
	private final int ACTION_SELECT = 12;

	private GoogleAccountsSpinner spinnerProvider;
	private AccountList accountStore;

	/** Ctor. */
	public GoogleAccountsProvider(Context context) {
		// Created before scheduleLoad because onLoad reads through spinnerProvider.
		spinnerProvider = new GoogleAccountsSpinner(context);
		scheduleLoad();
	}

	public void submitAccount(MyActivity activity, Account account) {
		cache.clear();
		cache.account = account;
		cache.mode = CloudPrintClient.OP_SIGN_IN;
		HttpAsyncTask.start(activity, cache, null);
	}

	public int getSelectedIndex() {
		// accountStore is only set by onLoad; before that this call throws.
		return accountStore.selectedIndex;
	}

	public void selectAccount(Account account) {
		runOperation(ACTION_SELECT, account, null);
	}

	/**
	 * Linear scan that returns the first account with this id, or logs and returns null.
	 */
	public Account findAccountById(int id) {
		for (Account acc : items)
			if (acc.id == id)
				return acc;
		Logger.log(String.format("Can not find google account with id = %d", id), "GoogleAccountsProvider");
		return null;
	}

	public Account findAccountForPrinter(Printer printer) {
		int index = indexOfPrinterAccount(printer);
		return index == -1 ? null : items.get(index);
	}

	/**
	 * Returns the position of the first account whose id matches printer.accountId, or -1. The log
	 * line reports the number of accounts searched.
	 */
	public int indexOfPrinterAccount(Printer printer) {
		for (int i = 0; i < items.size(); i++)
			if (items.get(i).id == printer.accountId)
				return i;
		Logger.log(String.format(
				"Can not find google account (%d) for printer \"%s\"", items.size(), printer), "GoogleAccountsProvider");
		return -1;
	}

	/**
	 * Packs each id into one byte, so the result length equals the number of accounts. An empty
	 * list gives null.
	 */
	public String packAccountIds() {
		if (items.size() == 0)
			return null;
		byte[] bytes = new byte[items.size()];
		for (int i = 0; i < items.size(); i++)
			// Shifted by one so that no id is packed as '\0'
			bytes[i] = (byte) (items.get(i).id + 1);
		return new String(bytes);
	}

	public boolean hasNoAccounts(Activity activity) {
		// Only a loaded, empty list shows the toast and returns true; a null list returns false.
		if (items != null && items.isEmpty()) {
			String t = AppResources.getString(R.string.print_try_without_login);
			ToastHelper.showToastWithIcon(activity, t, 2);
			return true;
		}
		return false;
	}

	public Spinner createSpinner(Activity activity, IntListener callback) {
		return spinnerProvider.createSpinner(accountStore, activity, callback);
	}

	public void addAccount(Account account) {
		runOperation(ACTION_ADD, account, null);
	}

	public void removeAccount(int index) {
		runOperation(ACTION_REMOVE, index, null);
	}

	@Override
	protected synchronized Object runOperation(int operation, Object data, Object data2) {
		switch (operation) {
		case ACTION_ADD:
			accountStore.accounts.add((Account) data);
			break;
		case ACTION_REMOVE:
			// Unboxing to int makes List.remove remove by position rather than by equal object.
			int index = (Integer) data;
			accountStore.accounts.remove(index);
			break;
		case ACTION_SELECT:
			// null resets the selection to the first entry. Otherwise indexOf matches by equals
			// and gives -1 for an account not in the list. For example, with A, B, C and C
			// selected, removing A then selecting C sets index 1.
			if (data == null)
				accountStore.selectedIndex = 0;
			else
				accountStore.selectedIndex = items.indexOf(data);
			break;
		default:
			return super.runOperation(operation, data, null);
		}
		return null;
	}

	@Override
	public boolean checkReady(Context context) {
		// Returns true on both paths; the accounts screen opens only when the base check passes.
		if (!super.checkReady(context))
			return true;
		Intent intent = new Intent(context, GoogleAccountsActivity.class);
		context.startActivity(intent);
		return true;
	}

	@Override
	public void onSave() {
		spinnerProvider.save(accountStore);
	}

	@Override
	public void onLoad() {
		accountStore = spinnerProvider.load(AccountList.class);
		items = accountStore.accounts;
		loaded = true;
	}
}
