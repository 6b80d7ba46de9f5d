/*
 * Connects the share box to box.net through a client built from an API key, keeping all login
 * state in one BoxData with the client, preferences, token and account. Construction reloads a
 * saved email and token. getLoginStatus then reports logged, not logged, or a background
 * GetAccountTask check of the saved token. Login runs in BoxNetLoggingActivity, and
 * fetchAccountInfo completes it through BoxNetAccountInfoCallback. Folder listing and file picks
 * go to GetContentTask and DownloadFileTask.
 */
package com.jalnetor.sharebox.boxnet;

import android.app.Activity;
import android.content.Intent;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.sharebox.ShareBoxBrowserAdapter;
import com.jalnetor.sharebox.ShareBoxProvider;
import com.jalnetor.sharebox.activity.BoxNetAccountInfoActivity;
import com.jalnetor.sharebox.activity.BoxNetLoggingActivity;
import com.jalnetor.sharebox.model.BoxData;
import com.jalnetor.sharebox.model.Entry;
import com.jalnetor.sharebox.model.TaskResult;
import com.jalnetor.sharebox.task.boxnet.DownloadFileTask;
import com.jalnetor.sharebox.task.boxnet.GetAccountTask;
import com.jalnetor.sharebox.task.boxnet.GetContentTask;

/**
 * box.net provider. The auth token is kept in account.authToken.
 */
public class BoxNetService extends ShareBoxProvider {
	/**
	 * Used both to build the client and as the API_KEY extra for the login activity.
	 */
	private String apiKey = "YOUR_BOXNET_API_KEY";
	BoxData account;

	public BoxNetService() {
		account = new BoxData();
		account.client = com.box.androidlib.a_2.a(apiKey);
		account.preferences = new BoxNetPreferences();
		// The result is ignored: after a partial read the email may be set without a token, and
		// getLoginStatus then reports not logged.
		account.preferences.readAccount(account);
		pathNames[1] = getName();
	}

	@Override
	public boolean checkAuthorized(Activity activity) {
		Intent intent = new Intent(activity, BoxNetLoggingActivity.class);
		intent.putExtra("API_KEY", apiKey);
		// Returns true once the login activity is launched; its outcome reaches the caller's
		// onActivityResult under REQUEST_CODE.
		activity.startActivityForResult(intent, REQUEST_CODE);
		return true;
	}

	@Override
	public void reset() {
		Logger.log("Log out from box.net", "Box.net");
		// Clears the login state, asks box.net to log out, and saves the emptied token so a
		// restart does not log in again. The email stays saved, and the current folder is reset
		// last.
		account.authenticated = false;
		account.account = null;
		// The logout call needs authToken, so it must run before authToken is cleared below.
		account.client.a(account.authToken, new BoxNetLogoutCallback(this));
		account.authToken = null;
		account.account = null;
		account.preferences.writeAccount(account);
		initCurrentFolder();
	}

	@Override
	public int getLoginStatus(MyActivity activity) {
		if (account.authenticated)
			return 1 /*logged*/;
		// A saved token that has not been checked yet starts GetAccountTask, whose outcome reaches
		// the activity later.
		if (account.authToken != null) {
			Logger.log("Try authenticate by tokens from preferences...", "Box.net");
			new GetAccountTask(activity).execute(account.authToken);
			return -1; // pending
		}
		return 0 /*not logged*/;
	}

	@Override
	public void showAccountInfo(MyActivity activity) {
		activity.startActivity(new Intent(activity, BoxNetAccountInfoActivity.class));
	}

	@Override
	public void open(ShareBoxBrowserAdapter adapter, Entry folder) {
		new GetContentTask(adapter.getActivity(), adapter).execute(folder);
	}

	public BoxData getAccount() {
		return account;
	}

	/**
	 * The token becomes authToken only after account info succeeds. rememberLogin decides whether it
	 * is also saved.
	 */
	public void fetchAccountInfo(TaskResult result, String token, boolean rememberLogin) {
		Logger.log("Get account info", "Box.net");
		// The token passes to the callback separately because authToken is not set until the reply
		// succeeds.
		account.client.a(token, new BoxNetAccountInfoCallback(this, result, token, rememberLogin));
	}

	@Override
	public String getFileUrl(Entry entry) throws Exception {
		// The file's URL, asked with the stored token and the file id.
		return account.client.a(account.authToken, entry.id, (Long) null);
	}

	@Override
	public void handleSelection(ShareBoxBrowserAdapter adapter, Entry entry) {
		new DownloadFileTask(adapter.getActivity(), adapter).execute(entry);
	}

	@Override
	public String getName() {
		return "box.net";
	}
}
