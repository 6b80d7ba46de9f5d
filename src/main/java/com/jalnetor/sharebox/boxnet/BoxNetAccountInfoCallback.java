/*
 * Receives box.net's account-info reply for a token. On the ok status with an account it logs the
 * details and fills the service's account with token, account and email. It then marks the account
 * authenticated, saves it to preferences if asked, and flags the result as a success. Any other
 * status puts a message on the result and leaves success untouched. An IOException goes to
 * service.applyError.
 */
package com.jalnetor.sharebox.boxnet;

import com.box.androidlib.a.h;
import com.box.androidlib.c.k;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.sharebox.model.TaskResult;

import java.io.IOException;

class BoxNetAccountInfoCallback implements k {
	final BoxNetService service;
	final TaskResult result;
	final String token;
	final boolean rememberLogin;

	BoxNetAccountInfoCallback(BoxNetService service, TaskResult result, String token, boolean rememberLogin) {
		this.service = service;
		this.result = result;
		this.token = token;
		this.rememberLogin = rememberLogin;
	}

	@Override
	public void a(IOException e) {
		service.applyError(result, e);
	}

	@Override
	public void a(h account, String status) {
		if (status.equals("get_account_info_ok") && account != null) {
			Logger.log(String.format("Email: %s", account.f()), "Box.net");
			Logger.log(String.format("Login: %s", account.e()), "Box.net");
			Logger.log(String.format("Id: %s", account.a()), "Box.net");
			Logger.log(String.format("MaxUploadSize: %s", account.i()), "Box.net");
			Logger.log(String.format("Total space: %s", account.g()), "Box.net");
			Logger.log(String.format("Used space: %s", account.h()), "Box.net");
			// Up to this point the service still holds its previous token, so a failed check never
			// replaces it.
			service.account.authToken = token;
			service.account.account = account;
			service.account.email = account.f();
			service.account.authenticated = true;
			// writeAccount stores the email and token that were just set.
			if (rememberLogin)
				service.account.preferences.writeAccount(service.account);
			result.success = true;
		} else {
			String message;
			// Two known statuses map to localized messages; any other status text is shown as is.
			if (status.equals("not_logged_in"))
				message = AppResources.getString(R.string.boxnet_toast_logging_error);
			else if (status.equals("application_restricted"))
				message = AppResources.getString(R.string.boxnet_toast_check_api);
			else
				message = status;
			result.message = message;
		}
	}
}
