/*
 * Handles the done button on the account edit screen. It reads the username, then the password,
 * through EditTextUtils.getText with true. If either comes back null, it shows the blank-login
 * toast and returns, leaving the screen open for correction. Otherwise each returned value is
 * written back into its field, and saveAccount starts the sign-in. Any exception opens the error
 * screen.
 */
package com.jalnetor.easyprint.cloudprint.accounts.GUI;

import android.view.View;
import android.widget.EditText;

import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.util.EditTextUtils;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;
import com.jalnetor.errors.activity.ErrorActivity;

class SaveClickListener implements View.OnClickListener {

	final GoogleAccountEditActivity owner;

	SaveClickListener(GoogleAccountEditActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		try {
			String username, password;
			// Get user name
			EditText tvUsername = (EditText) owner.findViewById(R.id.gaccount_username);
			if (null == (username = EditTextUtils.getText(tvUsername, true))) {
				// Show error message on username
				String error = AppResources.getString(R.string.gaccounts_login_blank);
				ToastHelper.showToastWithIcon(owner.activity, error, 2);
				// Returning here skips the password check, so the user sees at most one toast per
				// tap.
				return;
			}
			// The field then shows exactly the text that will be submitted.
			tvUsername.setText(username);
			// Get password
			EditText tvPassword = (EditText) owner.findViewById(R.id.gaccount_password);
			if (null == (password = EditTextUtils.getText(tvPassword, true))) {
				// Show error message on password
				String error = AppResources.getString(R.string.gaccounts_login_blank);
				ToastHelper.showToastWithIcon(owner.activity, error, 2);
				return;
			}
			tvPassword.setText(password);

			owner.saveAccount(username, password);
		} catch (Exception e) {
			ErrorActivity.startForException(owner.activity, e);
		}
	}
}
