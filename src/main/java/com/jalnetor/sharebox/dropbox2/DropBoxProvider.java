/*
 * Connects the share box to Dropbox through one DropBoxData that holds the client, session,
 * preferences and account info. The constructor builds the session and loads saved tokens.
 * getLoginStatus tries those tokens and, when they are accepted, starts DropBoxAccountTask;
 * fetchAccountInfo stores the account info that public links need. Browsing and downloads are
 * handed to background tasks. getFileUrl makes a public link by copying private files into the
 * Public folder under one fixed temp name, and deleteTempFile removes that name again.
 */
package com.jalnetor.sharebox.dropbox2;

import android.app.Activity;
import android.content.Intent;

import com.a.a.c;
import com.a.a.d;
import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.cloudprint.util.UrlEncoder;
import com.jalnetor.errors.activity.ErrorActivity;
import com.jalnetor.sharebox.ShareBoxBrowserAdapter;
import com.jalnetor.sharebox.ShareBoxProvider;
import com.jalnetor.sharebox.activity.DropBoxAccountInfoActivity;
import com.jalnetor.sharebox.activity.DropBoxLoggingActivity;
import com.jalnetor.sharebox.model.DropBoxData;
import com.jalnetor.sharebox.model.Entry;
import com.jalnetor.sharebox.model.TaskResult;
import com.jalnetor.sharebox.dropbox.DropBoxAccountTask;
import com.jalnetor.sharebox.dropbox.DropBoxDownloadTask;
import com.jalnetor.sharebox.dropbox.DropBoxFolderTask;

public class DropBoxProvider extends ShareBoxProvider {

	/**
	 * Every private file shares this one name, so each getFileUrl call replaces the copy left by
	 * the previous call.
	 */
	private static final String TEMP_FILE_PATH = "/Public/_EasyPrint.document.TMP";
	private static final String PUBLIC_URL_FORMAT = "http://dl.dropbox.com/u/%s/%s";
	private static final String PUBLIC_DIR = "/Public/";

	private DropBoxData data = new DropBoxData();

	public DropBoxProvider() {
		// Order matters: the preferences must exist and the session must be built before
		// loadAccount writes saved tokens into data.session.
		data.preferences = new DropBoxPreferences();
		data.session = createSession();
		data.preferences.loadAccount(data);
		pathNames[0] = getName();
	}

	public DropBoxData getData() {
		return data;
	}

	private d createSession() {
		// The session is created and configured only once. Later calls return the same object
		// until getLoginStatus replaces it.
		if (data.session == null) {
			data.session = data.api.a(null, false);
			data.session.a = "YOUR_DROPBOX_APP_KEY";
			data.session.b = "YOUR_DROPBOX_APP_SECRET";
			data.session.c = "api.dropbox.com";
			data.session.d = "api-content.dropbox.com";
			data.session.e = 80;
		}
		return data.session;
	}

	@Override
	public String getName() {
		return "dropbox.com";
	}

	@Override
	public boolean checkAuthorized(Activity activity) {
		try {
			Intent i = new Intent(activity, DropBoxLoggingActivity.class);
			activity.startActivityForResult(i, REQUEST_CODE);
		} catch (Exception e) {
			ErrorActivity.startForException(activity, e);
		}
		// Always reports true, even when starting the login screen failed; the outcome arrives
		// later through the activity result for REQUEST_CODE.
		return true;
	}

	@Override
	public int getLoginStatus(MyActivity activity) {
		// Returns 1 when data.api.b() is true. Returns 0 when there are no saved tokens, the token
		// login throws, or h is not 1. Returns -1 when the tokens were accepted and account info
		// is being fetched in the background.
		if (data.api.b())
			return 1;
		createSession();
		if (data.session.f == null || data.session.g == null)
			return 0;
		Logger.log("Try authenticate by tokens from preferences...", "DropBox");
		try {
			// The returned session replaces the stored one, so the h check below reads the new
			// session.
			data.session = data.api.a(data.session.f, data.session.g, data.session);
		} catch (Exception e) {
			showError(activity, e);
			return 0;
		}
		if (data.session.h != 1)
			return 0;
		new DropBoxAccountTask(activity).execute();
		return -1;
	}

	@Override
	public void handleSelection(ShareBoxBrowserAdapter adapter, Entry entry) {
		new DropBoxDownloadTask(adapter.getActivity(), adapter).execute(entry);
	}

	@Override
	public void open(ShareBoxBrowserAdapter adapter, Entry entry) {
		new DropBoxFolderTask(adapter.getActivity(), adapter).execute(entry);
	}

	@Override
	public void reset() {
		Logger.log("Log out from dropbox", "DropBox");
		data.api.a();
		data.session.f = null;
		data.session.g = null;
		data.accountInfo = null;
		// Saving after clearing writes the nulled tokens over the saved ones, so a later
		// loadAccount cannot restore the old login.
		data.preferences.saveAccount(data);
		initCurrentFolder();
	}

	@Override
	public void showAccountInfo(MyActivity activity) {
		Intent i = new Intent(activity, DropBoxAccountInfoActivity.class);
		activity.startActivity(i);
	}

	/**
	 * Any failure drops both tokens and saves them, whatever saveAccount was passed in.
	 */
	public void fetchAccountInfo(TaskResult r, boolean saveAccount) {
		Logger.log("Get account info", "DropBox");
		c info = null;
		try {
			info = data.api.c();
			data.checkError(info);
			// success is only set to true here; on failure its value comes from applyError.
			r.success = true;
		} catch (Exception e) {
			applyError(r, e);
			saveAccount = true;
			data.session.f = null;
			data.session.g = null;
		}
		// On success, the email and account info replace the old ones and any earlier message is
		// cleared.
		if (r.success) {
			Logger.log(String.format("Email: %s", info.g), "DropBox");
			Logger.log(String.format("Name: %s", info.b), "DropBox");
			Logger.log(String.format("UID: %s", info.f), "DropBox");
			Logger.log(String.format("Country: %s", info.a), "DropBox");
			data.email = info.g;
			data.accountInfo = info;
			r.message = null;
		}
		// With saveAccount false and no error, nothing is written.
		if (saveAccount)
			data.preferences.saveAccount(data);
	}

	@Override
	public String getFileUrl(Entry entry) throws Exception {
		// Files outside the public folder are copied there to get a public URL.
		String path = entry.path;
		// Example: /Docs/a.pdf is not public, so the old temp copy is removed, the file is copied
		// to the temp path, and the link uses _EasyPrint.document.TMP. /Public/a.pdf skips the
		// copy and uses a.pdf.
		if (!isPublicPath(path)) {
			Logger.log(String.format("Copy \"%s\" to public folder", path), "DropBox");
			data.api.b("dropbox", TEMP_FILE_PATH);
			data.api.copyFile(path, TEMP_FILE_PATH, null);
			path = TEMP_FILE_PATH;
		}
		// The whole link is encoded as UTF-8 before it is returned.
		return UrlEncoder.encode(toPublicUrl(path), "UTF-8");
	}

	private boolean isPublicPath(String path) {
		// The prefix must sit at index 0 and match case, so /public/a.pdf and /x/Public/a.pdf are
		// not public.
		return path.indexOf(PUBLIC_DIR) == 0;
	}

	private String toPublicUrl(String path) {
		// Needs accountInfo set by fetchAccountInfo. Its f fills the first slot, and the path
		// after /Public/ fills the second.
		return String.format(PUBLIC_URL_FORMAT, data.accountInfo.f, path.substring(PUBLIC_DIR.length()));
	}

	public void deleteTempFile(String path) {
		// Takes the entry's original path: a public file was never copied, so there is nothing to
		// remove.
		if (isPublicPath(path))
			return;
		try {
			data.api.b("dropbox", TEMP_FILE_PATH);
		} catch (Exception e) {
			Logger.error(e);
		}
		Logger.log("Remove temp file from Public folder", "DropBox");
	}
}
