/*
 * Holds the account-picker state shared by one ActivityWithSelectAccount and its spinner listener.
 * It keeps the account list read at construction, the current pick, and a flag word whose bit 1
 * marks a real user choice.
 */
package com.jalnetor.easyprint.Activities;

import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.callback.IntListener;

import java.util.List;

public class AccountListState {

	public Account selectedAccount;
	/**
	 * Starts true so that the spinner's first selection callback is not taken as a choice.
	 */
	public boolean ignoreNextSelect;
	public List<Account> accounts;
	public int flags;

	final ActivityWithSelectAccount owner;
	public IntListener listener;

	public AccountListState(ActivityWithSelectAccount owner) {
		this.owner = owner;
		accounts = CloudPrintServices.accountService.getItems();
		flags = 0;
		ignoreNextSelect = true;
	}

}
