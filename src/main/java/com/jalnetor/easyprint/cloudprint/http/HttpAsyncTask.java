/*
 * Runs one CloudPrintClient request off the main thread with AsyncTask. start shows a "prepare"
 * progress dialog and launches the task, and doInBackground calls execute. The client's progress
 * texts come back through accept, publishProgress and onProgressUpdate. onPostExecute then shows
 * the final message and hands the result to the listeners.
 */
package com.jalnetor.easyprint.cloudprint.http;

import android.os.AsyncTask;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.callback.ResultListener;
import com.jalnetor.easyprint.cloudprint.callback.StringListener;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.state.CloudState;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.ui.ProgressHelper;

public class HttpAsyncTask extends AsyncTask<CloudState, String, CloudResult> implements StringListener {

	private MyActivity activity;
	private CloudPrintClient adapter;
	private ResultListener callback;

	public static void start(MyActivity activity, CloudState request, ResultListener callback) {
		// Nothing is started for a destroyed or finishing activity, or when the progress dialog
		// cannot be shown.
		if (activity.wasDestroyed()) {
			return;
		}

		if (activity.isFinishing()) {
			return;
		}

		try {
			ProgressHelper.showProgressMessage(activity, AppResources.getString(R.string.dialogs_prepare));
		} catch (Exception e) {
			return;
		}

		new HttpAsyncTask(activity, callback).execute(request);
	}

	public HttpAsyncTask(MyActivity activity, ResultListener callback) {
		// The task passes itself as the client's StringListener, so progress texts reach the UI
		// thread through publishProgress.
		adapter = new CloudPrintClient(this);
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	protected CloudResult doInBackground(CloudState... params) {
		CloudState request = params[0];
		return adapter.execute(request);
	}

	@Override
	protected void onPostExecute(CloudResult result) {
		CloudPrintClient.showResult(activity, result);
		// Both the explicit callback and a ResultListener activity are notified. If they are the
		// same object, it receives the result once.
		if (callback != null) {
			callback.accept(result);
		}
		if (activity instanceof ResultListener && activity != callback) {
			ResultListener callback = (ResultListener) activity;
			callback.accept(result);
		}
	}

	@Override
	protected void onProgressUpdate(String... values) {
		try {
			// Failures while showing progress are ignored, so a broken dialog cannot stop the
			// request.
			CloudPrintClient.showResult(activity, values[0]);
		} catch (Exception e) {
			// Skip it.
		}
	}

	@Override
	public void accept(String t) {
		publishProgress(t);
	}
}
