/*
 * Static pass-throughs to the Dropbox provider object in CloudPrintServices.shareRegistry: its
 * data, its local storage, error recording, login state and current folder, so callers never need
 * a reference to the provider.
 */
package com.jalnetor.easyprint.cloudprint.services;

import android.app.Activity;

import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.sharebox.LocalStorage;
import com.jalnetor.sharebox.model.DropBoxData;
import com.jalnetor.sharebox.model.Entry;
import com.jalnetor.sharebox.model.TaskResult;

/**
 * Static access to the Dropbox provider (CloudPrintServices.shareRegistry).
 */
public class DropBoxService {

	public static DropBoxData getDropBoxData() {
		return CloudPrintServices.shareRegistry.getData();
	}

	/**
	 * The local storage is the provider's cache, handed out under this name.
	 */
	public static LocalStorage getVersionStore() {
		return CloudPrintServices.shareRegistry.getCache();
	}

	public static void reportError(TaskResult result, Exception e) {
		CloudPrintServices.shareRegistry.applyError(result, e);
	}

	/**
	 * Unlike BoxNetService.completeLogin, no token is passed here; only the result and the
	 * remember flag reach fetchAccountInfo.
	 */
	public static void setLoginState(TaskResult result, boolean remember) {
		CloudPrintServices.shareRegistry.fetchAccountInfo(result, remember);
	}

	public static void saveFolder(Entry folder) {
		CloudPrintServices.shareRegistry.setCurrentFolder(folder);
	}

	/**
	 * Shows the sharebox_email string as a toast and does not touch the provider.
	 */
	public static void showInvalidEmail(Activity activity) {
		ToastHelper.showToastWithIcon(activity, AppResources.getString(R.string.sharebox_email), 2);
	}
}
