/*
 * Handles the account spinner's selection callback. It stores the account at the given position in
 * the activity's AccountListState, sets bit 1 of flags on every selection after the first, and
 * then calls onAccountSelected.
 */
package com.jalnetor.easyprint.Activities;

import com.jalnetor.easyprint.cloudprint.callback.IntListener;

class AccountSelectListener implements IntListener {

	final ActivityWithSelectAccount activity;

	AccountSelectListener(ActivityWithSelectAccount activity) {
		this.activity = activity;
	}

	@Override
	public void accept(int position) {
		// With no list loaded, nothing is stored and the activity is not notified.
		if (activity.accountState.accounts == null) {
			return;
		}
		activity.accountState.selectedAccount = activity.accountState.accounts.get(position);
		// the first selection is not counted as a user choice
		if (activity.accountState.ignoreNextSelect) {
			activity.accountState.ignoreNextSelect = false;
		} else {
			activity.accountState.flags |= 1;
		}
		activity.onAccountSelected();
	}
}
