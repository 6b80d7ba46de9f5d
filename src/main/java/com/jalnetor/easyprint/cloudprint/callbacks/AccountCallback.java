/*
 * Single-method callback that is handed an Account.
 */
package com.jalnetor.easyprint.cloudprint.callbacks;

import com.jalnetor.easyprint.cloudprint.accounts.model.Account;

public interface AccountCallback {

	void onAccount(Account account);
}
