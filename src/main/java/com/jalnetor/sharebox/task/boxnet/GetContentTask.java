/*
 * Lists one Box.net folder. runTask requests the folder's one-level contents with a
 * ListingCallback, which rebuilds currentFolder's children through addChild, and then stores the
 * folder as the cache's current folder. currentFolder is state shared by the task and its
 * callback, so it is set before the client call.
 */
package com.jalnetor.sharebox.task.boxnet;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.sharebox.listeners.ResultListener;
import com.jalnetor.sharebox.model.BoxData;
import com.jalnetor.sharebox.model.Entry;
import com.jalnetor.sharebox.model.TaskResult;

public class GetContentTask extends BoxNetBaseTask {

	Entry currentFolder;

	public GetContentTask(MyActivity activity, ResultListener listener) {
		super(activity, listener);
	}

	@Override
	protected String getProgressMessage() {
		return AppResources.getString(R.string.sharebox_toast_get_content);
	}

	@Override
	protected int getTaskType() {
		return TYPE_CONTENT;
	}

	@Override
	protected TaskResult runTask(Object param) throws Exception {
		final TaskResult result = createResult(TaskResult.class);
		// The param must be a non-null Entry, or the log line throws.
		currentFolder = (Entry) param;
		Logger.log(String.format("Get content folderId: %d", currentFolder.id),
				"Box.net");
		// API
		BoxData data = CloudPrintServices.shareCache.getAccount();
		data.client.a(
				data.authToken,
				currentFolder.id,
				new String[] { "onelevel" },
				new ListingCallback(this, result));
		// Stored as the current folder even when the listing failed and the result carries only an
		// error message.
		CloudPrintServices.shareCache.setCurrentFolder(currentFolder);
		return result;
	}

	void addChild(Entry entry) {
		currentFolder.children.add(entry);
		entry.parent = currentFolder;
		// Each child starts with null children; only the folder being listed gets a list, which
		// ListingCallback provides.
		entry.children = null;
	}
}
