package com.jalnetor.easyprint.cloudprint.accounts.GUI;

import android.content.DialogInterface;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;

class RemoveConfirmListener implements DialogInterface.OnClickListener {

	final GoogleAccountsAdapter owner;

	RemoveConfirmListener(GoogleAccountsAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button removes. Logging and the selection check come before removal,
		// because removal shifts the positions after the removed row.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			Logger.log(String.format("Delete account: %s",
					owner.accounts.get(owner.selectedPosition)), "GoogleAccountsProvider");
			// 1) Reset the selection if the removed account is the selected one; another selected
			// account stays selected at its new position.
			int selected = CloudPrintServices.accountService.getSelectedIndex();
			Account kept = owner.selectedPosition == selected ? null : owner.accounts.get(selected);
			// 2) Remove the account.
			CloudPrintServices.accountService.removeAccount(owner.selectedPosition);
			CloudPrintServices.accountService.selectAccount(kept);

			owner.refresh(true);
			owner.notifyDataSetChanged();
		}
	}
}
