/*
 * Turns the action codes raised by the adapter's buttons into work. Code 0 hands the selected
 * items to MainActivity and closes the browser with a result; code 3 clears the selection; any
 * other code goes to the adapter's updateSelection. The adapter field is set by the activity after
 * construction and must be in place before onAction runs.
 */
package com.jalnetor.filebrowser;

import android.app.Activity;
import android.content.Intent;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.MainActivity;
import com.jalnetor.filebrowser.adapter.FileBrowserBaseAdapter;
import com.jalnetor.filebrowser.callback.FileBrowserCallback;
import com.jalnetor.sharebox.listeners.IntentProvider;

public class FileBrowserHandler implements FileBrowserCallback {

	public FileBrowserBaseAdapter adapter;
	private MyActivity activity;

	public FileBrowserHandler(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(int code, Object data) {
		// 0: print the selected files
		if (code == 0) {
			Object[] files = (Object[]) data;
			Logger.log("Printing files:", "PrintTask");
			for (Object file : files) {
				Logger.log(file.toString(), "PrintTask");
			}
			// With no MainActivity instance the files are only logged, and the browser stays open
			// with its selection kept.
			if (MainActivity.instance != null) {
				MainActivity.instance.pendingData = files;
				if (activity instanceof IntentProvider) {
					Intent intent = ((IntentProvider) activity).getResultIntent();
					// A null result intent returns early, so the selection is not cleared and the
					// activity does not finish, but pendingData is already set.
					if (intent == null)
						return;
					activity.setResult(Activity.RESULT_OK, intent);
				} else {
					activity.setResult(Activity.RESULT_OK, null);
				}
				adapter.clearSelection();
				activity.finish();
			}
		} else {
			// 3: clear the selection
			if (code == 3) {
				adapter.clearSelection();
			} else {
				adapter.updateSelection(code);
			}
			// Passing true reloads the list, so each check box shows the new selection.
			adapter.updateTaskCount(true);
		}
	}

}
