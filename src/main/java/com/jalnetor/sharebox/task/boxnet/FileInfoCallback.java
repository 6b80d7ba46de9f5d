/*
 * Fills a FileInfo from the client's file-info response for one Entry, or records an error message
 * in the shared FileTaskResult. DownloadFileTask reads the FileInfo after the call; if this
 * callback never fills it, getFileInfo treats the file info as absent.
 */
package com.jalnetor.sharebox.task.boxnet;

import com.box.androidlib.a.a;
import com.box.androidlib.c.o;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.sharebox.model.Entry;
import com.jalnetor.sharebox.model.FileInfo;
import com.jalnetor.sharebox.model.FileTaskResult;

import java.io.File;
import java.io.IOException;
import java.util.Date;

class FileInfoCallback implements o {
	final DownloadFileTask task;
	final FileInfo fileInfo;
	final Entry entry;
	final FileTaskResult result;

	FileInfoCallback(DownloadFileTask task, FileInfo fileInfo, Entry entry, FileTaskResult result) {
		this.task = task;
		this.fileInfo = fileInfo;
		this.entry = entry;
		this.result = result;
	}

	@Override
	public void a(a obj, String status) {
		if (status.equals("s_get_file_info")) {
			fileInfo.size = obj.k();
			// Multiplied by 1000 because Date takes milliseconds.
			fileInfo.date = new Date(obj.j() * 1000L);
			fileInfo.storage = 1;
			fileInfo.id = String.valueOf(entry.id);
			// Keeps only the last path part, so "docs/a.pdf" gives "a.pdf"; a null name stays
			// null.
			fileInfo.filename = baseName(entry.name);
		} else {
			Logger.log(String.format("Account status: %s", status), "Box.net");
			// Any status other than "s_get_file_info" leaves fileInfo empty, so getFileInfo
			// returns null.
			if (status.equals("e_access_denied")) {
				// Permissons error
				result.message = AppResources.getString(R.string.boxnet_toast_download_permission_error);
			} else {
				result.message = String.format("Unknown response: %s", status);
			}
		}
	}

	@Override
	public void a(IOException e) {
		Logger.error(e);
		result.message = e.toString();
	}

	private static String baseName(String name) {
		if (name == null)
			return null;
		return new File(name).getName();
	}
}
