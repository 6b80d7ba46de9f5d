/*
 * Turns the client's listing response into child Entries of the owning task's currentFolder. On
 * "listing_ok" it replaces the folder's children with a new list, adds subfolders and then files
 * through addChild, sorts them and marks the result successful. Any other status only sets an
 * error message and leaves the previous children in place.
 */
package com.jalnetor.sharebox.task.boxnet;

import com.box.androidlib.a.a;
import com.box.androidlib.a.b;
import com.box.androidlib.c.l;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.util.FileUtils;
import com.jalnetor.sharebox.model.Entry;
import com.jalnetor.sharebox.model.TaskResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

class ListingCallback implements l {
	final GetContentTask owner;
	final TaskResult result;

	ListingCallback(GetContentTask owner, TaskResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void a(IOException exception) {
		Logger.log("onIOException", "EasyPrint");
		CloudPrintServices.shareCache.applyError(result, exception);
	}

	@Override
	public void a(b item, String xmlStatus) {
		Logger.log(item.o() + " " + xmlStatus, "Dev");
		if (xmlStatus.equals("listing_ok")) {
			// A fresh list drops entries from any earlier listing of this folder, and it must
			// exist before addChild appends to it.
			owner.currentFolder.children = new ArrayList<Entry>();
			owner.currentFolder.size = "-";
			for (b folder : item.y()) {
				Entry folderEntry = new Entry();
				folderEntry.isDir = true;
				folderEntry.name = folder.b();
				folderEntry.path = folder.o();
				folderEntry.modified = new Date(folder.j() * 1000L);
				folderEntry.id = folder.a();
				owner.addChild(folderEntry);
			}
			for (a file : item.x()) {
				Entry fileEntry = new Entry();
				fileEntry.isDir = false;
				fileEntry.name = file.b();
				fileEntry.id = file.a();
				fileEntry.type = file.e().o();
				// Unlike folders, a file's path is set to the same value as its name.
				fileEntry.path = file.b();
				fileEntry.modified = new Date(file.j() * 1000L);
				// Size is a formatted display string; folders get no size, and the listed folder
				// itself gets "-".
				fileEntry.size = FileUtils.formatSize(file.k());
				owner.addChild(fileEntry);
			}
			// Sorted by Entry's natural order, so the folders-then-files insertion order holds
			// only if Entry's ordering keeps it.
			Collections.sort(owner.currentFolder.children);
			result.success = true;
		} else {
			result.message = AppResources.getString(R.string.boxnet_get_content_error);
		}
	}
}
