/*
 * Box.net account task. runTask makes a plain TaskResult of type TYPE_ACCOUNT and lets the share
 * cache fill it through fetchAccountInfo, using the String argument. It is built with the
 * one-argument constructor, so the activity must implement ResultListener.
 */
package com.jalnetor.sharebox.task.boxnet;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.sharebox.model.TaskResult;

public class GetAccountTask extends BoxNetBaseTask {

	public GetAccountTask(MyActivity activity) {
		super(activity);
	}

	@Override
	protected String getProgressMessage() {
		return AppResources.getString(R.string.boxnet_toast_get_account);
	}

	@Override
	protected int getTaskType() {
		return TYPE_ACCOUNT;
	}

	@Override
	protected TaskResult runTask(Object param) throws Exception {
		final TaskResult result = createResult(TaskResult.class);
		CloudPrintServices.shareCache.fetchAccountInfo(result, (String) param, false);
		return result;
	}
}
