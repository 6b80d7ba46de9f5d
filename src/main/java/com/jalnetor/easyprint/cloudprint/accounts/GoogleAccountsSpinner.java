/*
 * Stores the AccountList in the file "accounts" through FileStore, and fills the account spinner
 * in an activity's layout. Labels are the usernames in list order, so a spinner position equals an
 * index into store.accounts. That index is what the listener receives. The initial selection is
 * taken from store.selectedIndex.
 */
package com.jalnetor.easyprint.cloudprint.accounts;

import android.app.Activity;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.accounts.model.AccountList;
import com.jalnetor.easyprint.cloudprint.callback.IntListener;
import com.jalnetor.easyprint.cloudprint.data.FileStore;

public class GoogleAccountsSpinner extends FileStore<AccountList> {

	public GoogleAccountsSpinner(Context context) {
		super(context);
	}

	@Override
	protected String getFileName() {
		return "accounts";
	}

	@Override
	protected String getLogTag() {
		return "GoogleAccountsProvider";
	}

	public Spinner createSpinner(AccountList store, Activity activity, IntListener listener) {
		Spinner spinner = (Spinner) activity.findViewById(R.id.gaccounts_list_spinner);
		// With no store or no account list, the activity is finished and null is returned, so
		// callers must handle null.
		String[] accounts = store == null || store.accounts == null ? null
				: new String[store.accounts.size()];
		if (accounts == null) {
			activity.finish();
			return null;
		}
		for (int i = 0; i < store.accounts.size(); i++)
			accounts[i] = store.accounts.get(i).username;
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_spinner_item, accounts);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		// По умолчанию выбранный аккаунт указывается в спиннере.
		spinner.setSelection(store.selectedIndex);
		spinner.setOnItemSelectedListener(new AccountSelectListener(this, listener));
		return spinner;
	}
}
