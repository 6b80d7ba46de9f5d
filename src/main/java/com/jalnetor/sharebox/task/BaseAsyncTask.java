/*
 * Runs one background job behind a progress dialog and hands its TaskResult to a ResultListener.
 * onPreExecute shows the dialog, doInBackground passes the first argument to the subclass's
 * runTask, and onPostExecute dismisses the dialog and reports any stored exception. It calls the
 * listener only when no error occurred, the dialog was still showing and the result is non-null.
 * The dialog also serves as a cancel signal: once it is gone, the work is skipped and the result
 * is dropped. Subclasses supply the progress message, task type, log tag and the work itself.
 */
package com.jalnetor.sharebox.task;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.errors.activity.ErrorActivity;
import com.jalnetor.sharebox.listeners.ResultListener;
import com.jalnetor.sharebox.model.TaskResult;

public abstract class BaseAsyncTask extends AsyncTask<Object, Void, TaskResult> {
	private ProgressDialog progressDialog;
	private MyActivity activity;
	private ResultListener listener;
	/**
	 * Set by doInBackground when anything in it throws, and read by reportError after the task
	 * finishes.
	 */
	private Exception error;
	public static final int TYPE_NONE = 0;
	public static final int TYPE_CONTENT = 1;
	public static final int TYPE_ACCOUNT = 2;
	public static final int TYPE_DOWNLOAD = 3;

	public BaseAsyncTask(MyActivity activity) {
		this.activity = activity;
		// This constructor needs the activity itself to implement ResultListener; otherwise the
		// cast throws ClassCastException.
		this.listener = (ResultListener) activity;
	}

	public BaseAsyncTask(MyActivity activity, ResultListener listener) {
		this.activity = activity;
		this.listener = listener; 
	}

	@Override
	protected void onPreExecute() {
		try {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage(getProgressMessage());
			progressDialog.show();
		} catch (Exception e) {
			Logger.error(e);
			// If showing fails, the dialog is never shown, so isDialogGone later treats the task
			// as cancelled and runTask is not run.
			dismissDialog();
		}
	}

	private void dismissDialog() {
		try {
			if (progressDialog != null) {
				if (progressDialog.isShowing())
					progressDialog.dismiss();
			}
		} catch (Exception e) {
			Logger.error(e);
			progressDialog = null;
		}
	}

	@Override
	protected TaskResult doInBackground(Object... params) {
		try {
			Object param = null;
			// Only the first argument is used; with no arguments runTask receives null.
			if (params != null && params.length != 0) {
				param = params[0];
			}
			TaskResult result;
			if (isDialogGone()) {
				result = null;
			} else {
				result = runTask(param);
				// A null result from runTask throws here, and that exception is stored as the
				// error.
				Logger.log(result.toString(), getLogTag());
			}
			return result;
		} catch (Exception e) {
			// Exceptions are kept for onPostExecute instead of escaping the worker thread.
			error = e;
		}
		return null;
	}

	protected abstract String getProgressMessage();

	protected abstract TaskResult runTask(Object param) throws Exception;

	protected abstract int getTaskType();

	protected abstract String getLogTag();

	/**
	 * Builds an empty result through the class's no-argument constructor, tagged with getTaskType
	 * and success false. It returns null if the class cannot be instantiated.
	 */
	protected TaskResult createResult(Class resultClass) {
		TaskResult result = null;
		try {
			result = (TaskResult) resultClass.newInstance();
			result.mode = getTaskType();
			result.success = false;
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}

	@Override
	protected void onPostExecute(TaskResult result) {
		// Checked before dismissDialog, because after dismissing, the dialog would always look
		// gone and every result would be dropped.
		boolean cancelled = isDialogGone();
		dismissDialog();
		boolean error = reportError();
		if (!error && !cancelled && result != null) {
			listener.onResult(result);
		}
	}

	/**
	 * Only box 0 is named, by looking up status. logStatus(0, 1) logs "API status:
	 * STATUS_SUCCESS". logStatus(3, 1) logs "API status: <Unknown data: box: 3. status: 1>".
	 */
	public void logStatus(int box, int status) {
		String message;
		if (box == 0)
			message = getAccountStatusName(status);
		else
			message = null;
		if (message == null)
			message = String.format(
					"<Unknown data: box: %d. status: %d>",
					box,
					status);
		message = String.format("API status: %s", message);
		Logger.log(message, getLogTag());
	}

	private boolean isDialogGone() {
		if (progressDialog == null || !progressDialog.isShowing()) {
			Logger.log("BaseAsyncTask cancelled", getLogTag());
			return true;
		}
		return false;
	}

	private boolean reportError() {
		if (error != null) {
			try {
				Logger.log("Find error in BaseAsyncTask:", getLogTag());
				Logger.error(error);
				ErrorActivity.startForException(activity, error);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
		// True whenever an exception was stored, even if starting ErrorActivity failed.
		return error != null;
	}

	private String getAccountStatusName(int status) {
		String name = null;
		final int STATUS_NONE = -1;
		final int STATUS_FAILURE = 0;
		final int STATUS_SUCCESS = 1;
		final int STATUS_NETWORK_ERROR = 2;
		// For example, status 2 gives "STATUS_NETWORK_ERROR". Any value outside -1..2 leaves name
		// null, and logStatus then uses the unknown-data text.
		switch (status) {
			case STATUS_NONE:
				name = "STATUS_NONE";
				break;
			case STATUS_FAILURE:
				name = "STATUS_FAILURE";
				break;
			case STATUS_SUCCESS:
				name = "STATUS_SUCCESS";
				break;
			case STATUS_NETWORK_ERROR:
				name = "STATUS_NETWORK_ERROR";
				break;
		}
		return name;
	}
}
