/*
 * Signs in to Dropbox with the username and password given at construction, using the api and
 * session inside the DropBoxData passed to execute. A thrown error goes to reportError and ends
 * the task. Otherwise the session's h value decides the outcome. A value of 1 lets
 * DropBoxService.setLoginState mark the login, and anything else logs the status and sets the
 * incorrect-login message.
 */
package com.jalnetor.sharebox.dropbox;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.services.DropBoxService;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.sharebox.model.DropBoxData;
import com.jalnetor.sharebox.model.TaskResult;

public class DropBoxLoginTask extends DropBoxBaseTask {

	private String username;
	private String password;

	public DropBoxLoginTask(MyActivity activity, String username, String password) {
		super(activity);
		this.username = username;
		this.password = password;
	}

	@Override
	protected TaskResult runTask(Object param) throws Exception {
		TaskResult result = createResult(TaskResult.class);
		Logger.log("Authenticate in dropbox", getLogTag());
		DropBoxData data = (DropBoxData) param;
		try {
			data.api.a(data.session, username, password);
		} catch (Exception e) {
			DropBoxService.reportError(result, e);
			return result;
		}
		if (data.session.h == 1) {
			DropBoxService.setLoginState(result, true);
		} else {
			logStatus(0, data.session.h);
			result.message = AppResources.getString(R.string.gaccounts_login_incorrect);
		}
		return result;
	}

	@Override
	protected int getTaskType() {
		// DropBoxLoggingActivity.onResult handles only results with mode 0, which matches this
		// value.
		return 0;
	}

	@Override
	protected String getProgressMessage() {
		return AppResources.getString(R.string.dropbox_toast_logging);
	}
}
