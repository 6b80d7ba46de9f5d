package com.jalnetor.sharebox.task.boxnet;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.sharebox.listeners.ResultListener;
import com.jalnetor.sharebox.task.BaseAsyncTask;

/**
 * Shared log tag for Box.net tasks. Subclasses still supply the message, type and work.
 */
public abstract class BoxNetBaseTask extends BaseAsyncTask {

	public BoxNetBaseTask(MyActivity activity) {
		super(activity);
	}

	public BoxNetBaseTask(MyActivity activity, ResultListener listener) {
		super(activity, listener);
	}

	@Override
	protected String getLogTag() {
		return "Box.net";
	}
}
