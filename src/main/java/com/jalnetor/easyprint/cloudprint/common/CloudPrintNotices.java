/*
 * Static helpers that show toasts for notices and results, and log unknown tags. showNotice also
 * dismisses any progress display before its toast appears.
 */
package com.jalnetor.easyprint.cloudprint.common;

import android.app.Activity;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.util.EditTextUtils;
import com.jalnetor.easyprint.cloudprint.ui.ProgressHelper;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;

public class CloudPrintNotices {
	public static final void showNotice(Activity activity, String notice) {
		ProgressHelper.dismissProgress();
		ToastHelper.showToastWithIcon(activity, notice, 2);
	}

	public static final void logUnknownTag(String tag, String operation) {
		Logger.log(String.format("Unknown tag: %s", tag), operation);
	}

	public static final void showDefaultRemoved(Activity activity) {
		ToastHelper.showToastWithIcon(activity, AppResources.getString(R.string.printers_default_removed), 0);
	}

	public static final void showResult(Activity activity, CloudResult result) {
		// Icon code 3 on success and 2 on failure. Code 2 is also the one showNotice uses.
		int iconType = result.success ? 3 : 2;

		// Only a String payload is shown. A null or non-String result, or text that
		// EditTextUtils.isEmpty rejects, shows no toast.
		if (result.result instanceof String) {
			String message = (String) result.result;

			if (!EditTextUtils.isEmpty(message))
				ToastHelper.showToastWithIcon(activity, message, iconType);
		}
	}
}
