/*
 * Static pass-throughs from login and account code to the Box provider object held in
 * CloudPrintServices.shareCache, so callers reach its account data, login completion and login
 * messages without holding the provider themselves.
 */
package com.jalnetor.easyprint.cloudprint.services;

import android.app.Activity;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.util.StringUtils;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.sharebox.model.BoxData;
import com.jalnetor.sharebox.model.TaskResult;

/**
 * Static access to the Box provider (CloudPrintServices.shareCache).
 */
public class BoxNetService {

	public static BoxData getBoxData() {
		return CloudPrintServices.shareCache.getAccount();
	}

	public static void completeLogin(TaskResult result, String token, boolean remember) {
		CloudPrintServices.shareCache.fetchAccountInfo(result, token, remember);
	}

	/**
	 * A failed login whose result carries no message text gets the provider's generic login error,
	 * while one that carries text is shown as that result's own message.
	 */
	public static void showLoginError(MyActivity activity, TaskResult result) {
		if (StringUtils.isEmpty(result.message))
			CloudPrintServices.shareCache.showLoginError(activity);
		else
			CloudPrintServices.shareCache.showResultMessage(activity, result);
	}

	public static void showLoginCancelled(Activity activity) {
		// Cancelling only shows a toast with the dialogs_cancel string; the provider object is not
		// involved.
		ToastHelper.showToastWithIcon(activity, AppResources.getString(R.string.dialogs_cancel), 2);
	}
}
