/*
 * Starts GoogleAccountsActivity from the given activity through an explicit intent that carries no
 * extras or flags.
 */
package com.jalnetor.demo;

import android.app.Activity;
import android.content.Intent;

import com.jalnetor.easyprint.cloudprint.accounts.GUI.GoogleAccountsActivity;

public class AccountsLauncher {
	public void launchGoogleAccounts(Activity ctx) {
		startAccountsActivity(ctx);
	}

	private void startAccountsActivity(Activity ctx) {
		Intent intent = new Intent(ctx, GoogleAccountsActivity.class);
		ctx.startActivity(intent);
	}
}
