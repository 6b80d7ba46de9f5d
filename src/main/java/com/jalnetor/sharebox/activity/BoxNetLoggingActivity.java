/*
 * Hands sign-in to the Box library's BoxAuthentication screen, forwarding the API_KEY extra this
 * activity was started with, and turns its answer into this activity's own result. A token from
 * result code 1 goes to BoxNetService.completeLogin. Success finishes with RESULT_OK; a failed
 * login, a cancel or any other code ends with RESULT_CANCELED.
 */
package com.jalnetor.sharebox.activity;

import android.content.Intent;
import android.os.Bundle;

import com.box.androidlib.activities.BoxAuthentication;
import com.jalnetor.easyprint.Activities.ActivityWithMenu;
import com.jalnetor.easyprint.cloudprint.services.BoxNetService;
import com.jalnetor.sharebox.ShareBoxProvider;
import com.jalnetor.sharebox.model.TaskResult;

public class BoxNetLoggingActivity extends ActivityWithMenu {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A screen re-created with saved state still has its sign-in form open.
		if (savedInstanceState != null)
			return;
		Intent i = new Intent(this, BoxAuthentication.class);
		i.putExtra("API_KEY", getIntent().getStringExtra("API_KEY"));
		startActivityForResult(i, ShareBoxProvider.REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ShareBoxProvider.REQUEST_CODE) {
			// Code 1 is read as success and code 2 as a user cancel; any other code skips both
			// messages and goes straight to finishWithCancel.
			if (resultCode == 1) {
				String authToken = data.getStringExtra("AUTH_TOKEN");
				TaskResult result = new TaskResult();

				// Fills result in place, and its success flag then chooses between finishing OK
				// and showing the login error.
				BoxNetService.completeLogin(result, authToken, true);

				if (result.success) {
					setResult(RESULT_OK);
					finish();
					return;
				}
				BoxNetService.showLoginError(this, result);
			} else if (resultCode == 2) {
				BoxNetService.showLoginCancelled(this);
			}
			finishWithCancel();
		}
	}

	public void finishWithCancel() {
		setResult(RESULT_CANCELED);
		finish();
	}
}
