/*
 * Shows the screen for entering a new account's username and password. The done button runs
 * SaveClickListener, which checks the fields and then calls saveAccount. saveAccount hands the
 * account to the account service, which starts a sign-in request. The result comes back through
 * accept. On success the account is stored in the static editedAccount and the screen finishes;
 * GoogleAccountsActivity then reads that field in onActivityResult.
 */
package com.jalnetor.easyprint.cloudprint.accounts.GUI;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalnetor.easyprint.Activities.ActivityWithMenu;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.callback.ResultListener;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.ui.ViewHelper;
import com.jalnetor.easyprint.setup.ActivityHelper;
import com.jalnetor.errors.activity.ErrorActivity;

public class GoogleAccountEditActivity extends ActivityWithMenu implements ResultListener {

	Activity activity;
	/**
	 * Static so the list screen can read it after this activity has finished; it is shared by
	 * every instance.
	 */
	protected static Account editedAccount;

	private final View.OnClickListener saveListener = new SaveClickListener(this);

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.gaccount_dialog_edit);
		try {
			ActivityHelper.applyTheme(this, R.id.layout_main);
			ViewHelper.bindView(this, R.id.bottom_done_button, "done",
					saveListener);
			activity = this;
			// Cleared on each creation so an account from an earlier visit is never taken for this
			// one.
			editedAccount = null;
		} catch (Exception e) {
			ErrorActivity.startForException(this, e);
		}
	}

	final void saveAccount(String username, String password) {
		Account account = new Account(username, password);
		CloudPrintServices.accountService.submitAccount(this, account);
	}

	@Override
	public void accept(CloudResult result) {
		// On failure the screen stays open and editedAccount stays null.
		if (result.success) {
			editedAccount = (Account) result.result;
			ViewHelper.finishWithExtras(this, (String[]) null);
		}
	}
}
