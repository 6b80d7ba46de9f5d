/*
 * Collects an email and password for Dropbox, checks them locally, then runs DropBoxLoginTask
 * against the shared DropBoxData from DropBoxService. The activity is both the login button's
 * click listener and the ResultListener the task reports to. onCreate must have filled the fields
 * and account before any click. A successful login closes the screen with no extras; a failure
 * shows the task's message as a toast.
 */
package com.jalnetor.sharebox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalnetor.commons.util.StringUtils;
import com.jalnetor.easyprint.Activities.ActivityWithMenu;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.services.DropBoxService;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.util.EditTextUtils;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;
import com.jalnetor.easyprint.cloudprint.ui.ViewHelper;
import com.jalnetor.easyprint.setup.ActivityHelper;
import com.jalnetor.errors.activity.ErrorActivity;
import com.jalnetor.sharebox.listeners.ResultListener;
import com.jalnetor.sharebox.model.DropBoxData;
import com.jalnetor.sharebox.model.TaskResult;
import com.jalnetor.sharebox.dropbox.DropBoxLoginTask;

public class DropBoxLoggingActivity extends ActivityWithMenu implements View.OnClickListener, ResultListener {

	/**
	 * Holds the two edit fields; they stay unset until onCreate has loaded the layout and looked
	 * them up.
	 */
	private LoggingViews loginForm = new LoggingViews(this);
	private DropBoxData account;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dropbox_logging);

		try {
			ActivityHelper.applyTheme(this, R.id.layout_main);
			loginForm.emailField = (EditText) findViewById(R.id.dropbox_edit_username);
			loginForm.passwordField = (EditText) findViewById(R.id.dropbox_edit_password);
			ViewHelper.bindView(this, R.id.dropbox_button_login, null, this);
			account = DropBoxService.getDropBoxData();
			// Prefills a stored address so only the password needs typing; an empty stored email
			// leaves the field as the layout has it.
			if (!StringUtils.isEmpty(account.email)) {
				loginForm.emailField.setText(account.email);
			}
		} catch (Exception e) {
			ErrorActivity.startForException(this, e);
		}
	}

	@Override
	public void onClick(View v) {
		String email = loginForm.emailField.getText().toString();
		String password = loginForm.passwordField.getText().toString();
		if (!EditTextUtils.isEmail(email)) {
			DropBoxService.showInvalidEmail(this);
		} else if (password.length() < 6) {
			ToastHelper.showToastWithIcon(this, AppResources.getString(R.string.sharebox_pwd_short), 2);
		} else {
			// The shared account object is the task's parameter; DropBoxLoginTask reads its api
			// and session from it.
			new DropBoxLoginTask(this, email, password).execute(account);
		}
	}

	@Override
	public void onResult(TaskResult result) {
		// Only results whose mode is 0, the task type DropBoxLoginTask declares, are handled;
		// other modes are ignored here.
		if (result.mode == 0) {
			if (result.success) {
				ViewHelper.finishWithExtras(this, (String[]) null);
			} else {
				ToastHelper.showToastWithIcon(this, result.message, 2);
			}
		}
	}
}
