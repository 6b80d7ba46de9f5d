/*
 * Common base for the Dropbox tasks that adds only the "DropBox" log tag to BaseAsyncTask. The two
 * constructors differ in whether a ResultListener is passed on.
 */
package com.jalnetor.sharebox.dropbox;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.sharebox.listeners.ResultListener;
import com.jalnetor.sharebox.task.BaseAsyncTask;

public abstract class DropBoxBaseTask extends BaseAsyncTask {

	public DropBoxBaseTask(MyActivity activity) {
		super(activity);
	}

	public DropBoxBaseTask(MyActivity activity, ResultListener resultListener) {
		super(activity, resultListener);
	}

	@Override
	protected String getLogTag() {
		return "DropBox";
	}
}
