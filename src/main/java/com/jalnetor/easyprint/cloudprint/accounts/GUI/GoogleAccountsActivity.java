/*
 * Lists the stored accounts and adds new ones. The list is shown through a GoogleAccountsAdapter
 * built over the account service's items. The add button opens GoogleAccountEditActivity with
 * request code 777. When that screen returns RESULT_OK, the account it left in its static
 * editedAccount gets a fresh id here and is inserted through the adapter.
 */
package com.jalnetor.easyprint.cloudprint.accounts.GUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalnetor.easyprint.Activities.ActivityWithMenu;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.ui.ViewHelper;
import com.jalnetor.easyprint.setup.ActivityHelper;
import com.jalnetor.errors.activity.ErrorActivity;

import java.util.List;

public class GoogleAccountsActivity extends ActivityWithMenu implements View.OnClickListener {

	private GoogleAccountsAdapter adapter;
	private List<Account> accounts;

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.gaccounts_list);
		try {
			ActivityHelper.applyTheme(this, R.id.layout_main);
			ListView listView = (ListView) findViewById(R.id.gaccounts_listview);
			accounts = CloudPrintServices.accountService.getItems();
			adapter = new GoogleAccountsAdapter(accounts, this);
			listView.setAdapter(adapter);
			ViewHelper.bindView(this, R.id.gaccounts_button_add, "add", this);
		} catch (Exception e) {
			ErrorActivity.startForException(this, e);
		}
	}

	@Override
	public void onClick(View v) {
		// Add a new google account.
		try {
			startActivityForResult(new Intent(this,
					GoogleAccountEditActivity.class), 777);
		} catch (Exception e) {
			ErrorActivity.startForException(this, e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 777 && resultCode == RESULT_OK) {
			// Ids are given here, not at sign-in, and rely on editedAccount having been set by the
			// edit screen's accept before it finished.
			GoogleAccountEditActivity.editedAccount.id = nextAccountId();
			// Insert account into list
			adapter.addAccount(GoogleAccountEditActivity.editedAccount);
		}
	}

	/**
	 * Returns one more than the highest id in the list, or 1 when the list is null or empty. For
	 * example, ids 1, 4, 2 give 5. Ids at or below 0 are never exceeded by the start value, so the
	 * result is at least 1.
	 */
	private int nextAccountId() {
		int id = 0;
		if (accounts == null)
			return 0 + 1;

		for (Account account : accounts)
			if (account.id > id)
				id = account.id;
		return id + 1;
	}
}
