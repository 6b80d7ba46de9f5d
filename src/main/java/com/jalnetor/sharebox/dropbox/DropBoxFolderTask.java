/*
 * Lists the contents of one Dropbox folder into the Entry given as parameter, replacing any
 * earlier children. A thrown library error is reported through DropBoxService.reportError. A null
 * answer, or one whose b() is true, sets an error message instead. Each child becomes an Entry
 * linked back to its parent, the list is sorted, and the filled folder is saved through
 * DropBoxService.saveFolder.
 */
package com.jalnetor.sharebox.dropbox;

import com.a.a.b;
import com.a.a.f;
import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.services.DropBoxService;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.sharebox.dropbox2.DropBoxDates;
import com.jalnetor.sharebox.listeners.ResultListener;
import com.jalnetor.sharebox.model.Entry;
import com.jalnetor.sharebox.model.TaskResult;

import java.util.ArrayList;
import java.util.Collections;

public class DropBoxFolderTask extends DropBoxBaseTask {

	public DropBoxFolderTask(MyActivity activity, ResultListener resultListener) {
		super(activity, resultListener);
	}

	@Override
	protected TaskResult runTask(Object param) throws Exception {
		TaskResult result = createResult(TaskResult.class);
		Entry entry = (Entry) param;
		Logger.log(String.format("Get content folder \"%s\"", entry.path), getLogTag());
		b api = DropBoxService.getDropBoxData().api;
		f folder = null;

		try {
			folder = api.a("dropbox", entry.path, 10000, null, true);
		} catch (Exception e) {
			DropBoxService.reportError(result, e);
			return result;
		}

		if (folder == null || folder.b()) {
			result.message = "Error get account info";
		} else {
			if (folder.q != null) {
				// A first listing creates the list and marks the folder's size as "-". A refresh
				// clears the old list so children are not added twice.
				if (entry.children == null) {
					entry.children = new ArrayList<Entry>();
					entry.size = "-";
				} else {
					entry.children.clear();
				}
				for (f content : folder.q) {
					Entry e = new Entry();
					e.isDir = content.d;
					e.name = content.a();

					if (e.isDir) {
						// Folders keep a null size, while files take the size text from the
						// listing.
						e.size = null;
					} else {
						e.size = content.h;
					}
					e.type = content.i;
					e.modified = DropBoxDates.parseDate(content);
					e.path = content.f;
					e.children = null;
					entry.children.add(e);
					e.parent = entry;
					Logger.log(e.toString(), "Dev");
				}
				// Sorted with Entry's own ordering, once all children are in place.
				Collections.sort(entry.children);
			}
			result.success = true;
			// Saved whenever the answer is usable, even when it held no child array and the old
			// children stay untouched.
			DropBoxService.saveFolder(entry);
		}
		return result;
	}

	@Override
	protected String getProgressMessage() {
		return AppResources.getString(R.string.sharebox_toast_get_content);
	}

	@Override
	protected int getTaskType() {
		return TYPE_CONTENT;
	}
}
