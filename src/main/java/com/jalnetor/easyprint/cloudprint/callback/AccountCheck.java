/*
 * Callback that decides whether an account passes a check for an integer mode.
 */
package com.jalnetor.easyprint.cloudprint.callback;

import com.jalnetor.easyprint.cloudprint.accounts.model.Account;

public interface AccountCheck {
	boolean check(Account account, int mode);
}
