/*
 * Background task that refreshes the Dropbox login state. runTask creates a result through the
 * base class and lets DropBoxService.setLoginState fill it, passing false where the login task
 * passes true. It reports as TYPE_ACCOUNT with the get-account progress text.
 */
package com.jalnetor.sharebox.dropbox;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.services.DropBoxService;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.sharebox.model.TaskResult;

public class DropBoxAccountTask extends DropBoxBaseTask {

	public DropBoxAccountTask(MyActivity activity) {
		super(activity);
	}

	@Override
	protected TaskResult runTask(Object param) throws Exception {
		TaskResult result = createResult(TaskResult.class);
		DropBoxService.setLoginState(result, false);
		return result;
	}

	@Override
	protected int getTaskType() {
		return TYPE_ACCOUNT;
	}

	@Override
	protected String getProgressMessage() {
		return AppResources.getString(R.string.dropbox_toast_get_account);
	}
}
