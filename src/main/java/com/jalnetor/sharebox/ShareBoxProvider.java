/*
 * Base for a cloud storage source that the browser adapter drives. It keeps the folder being
 * browsed, while subclasses load listings, handle file selection and report login state. Static
 * fields hold per-provider folder names and one LocalStorage cache shared by every provider.
 * Errors are turned into TaskResult messages and shown as toasts.
 */
package com.jalnetor.sharebox;

import android.app.Activity;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.util.StringUtils;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.http.HttpAdapter;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;
import com.jalnetor.sharebox.model.Entry;
import com.jalnetor.sharebox.model.TaskResult;

public abstract class ShareBoxProvider {
	public static final int //
	RESULT_SUCCESS = 0, //
	RESULT_FAILED = 1, //
	RESULT_NEED_LOGIN = 2, //
	REQUEST_CODE = 777;

	protected Entry currentFolder;

	// Cache data for provider and app
	protected static String[] pathNames = new String[2];
	/**
	 * Created on the first getCache call and then shared by all providers.
	 */
	protected static LocalStorage sharedCache = null;

	public ShareBoxProvider() {
		// A new provider starts at a fresh root entry.
		initCurrentFolder();
	}

	/**
	 * providerId indexes pathNames, which has two slots, so only 0 and 1 are valid; LocalStorage
	 * uses the name as each storage's subfolder.
	 */
	public static String getPathName(int providerId) {
		return pathNames[providerId];
	}

	public LocalStorage getCache() {
		if (sharedCache == null) {
			sharedCache = new LocalStorage();
		}

		return sharedCache;
	}

	/**
	 * The folder the browser is positioned at. A null value falls back to a fresh
	 * root entry.
	 */
	public Entry getCurrentFolder() {
		if (currentFolder == null) {
			initCurrentFolder();
		}

		return currentFolder;
	}

	public void setCurrentFolder(Entry entry) {
		this.currentFolder = entry;
	}

	/**
	 * The root is a directory named "/" with path "/" and id 0, and it has no parent, so the
	 * adapter treats it as the top.
	 */
	protected void initCurrentFolder() {
		currentFolder = new Entry();
		currentFolder.isDir = true;
		currentFolder.name = "/";
		currentFolder.path = currentFolder.name;
		currentFolder.id = 0L;
	}

	abstract public String getName();

	abstract public void showAccountInfo(MyActivity activity);

	abstract public int getLoginStatus(MyActivity activity);

	public void showLoginError(Activity activity) {
		String message = AppResources.getString(R.string.sharebox_login_incorrect);
		ToastHelper.showToastWithIcon(activity, message, 2);
	}

	public void showError(MyActivity activity, Exception err) {
		String msg = err.getMessage();
		ToastHelper.showToastWithIcon(activity, msg, 2);
	}

	/**
	 * Load data for current entry
	 */
	abstract public String getFileUrl(Entry entry) throws Exception;

	abstract public void open(ShareBoxBrowserAdapter browser, Entry dataItem);

	abstract public void handleSelection(ShareBoxBrowserAdapter browser, Entry dataItem);

	abstract public boolean checkAuthorized(Activity activity);

	/**
	 * Reset settings
	 */
	abstract public void reset();

	public void applyError(TaskResult result, Exception err) {
		result.success = false;

		// A message of exactly "401" becomes an authorization message; any other error is
		// described by HttpAdapter.
		if ("401".equals(err.getMessage())) {
			result.message = "Authorization refused";
		} else {
			result.message = HttpAdapter.describeError(err);
		}
	}

	public void showResultMessage(MyActivity activity, TaskResult result) {
		// An empty message shows nothing.
		if (!StringUtils.isEmpty(result.message)) {
			ToastHelper.showToastWithIcon(activity, result.message, 2);
		}
	}
}
