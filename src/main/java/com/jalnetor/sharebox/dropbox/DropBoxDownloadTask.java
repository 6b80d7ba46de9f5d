/*
 * Downloads one Dropbox file for DownloadTask, after first asking the version store whether a
 * download is needed. getFileInfo builds a FileInfo from the remote file, and prepareFile's answer
 * selects one of three paths. A message stops the task, null records the local copy, and
 * NEED_DOWNLOAD streams the content into the stream from openDownloadStream. Only the streamed
 * path returns the FileInfo. IO and library errors are logged and written into result, and both
 * streams are closed in finally.
 */
package com.jalnetor.sharebox.dropbox;

import com.a.a.f;
import com.a.a.g;
import com.a.a.i;
import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.cloudprint.services.DropBoxService;
import com.jalnetor.sharebox.LocalStorage;
import com.jalnetor.sharebox.dropbox2.DropBoxClient;
import com.jalnetor.sharebox.dropbox2.DropBoxDates;
import com.jalnetor.sharebox.listeners.ResultListener;
import com.jalnetor.sharebox.model.Entry;
import com.jalnetor.sharebox.model.FileInfo;
import com.jalnetor.sharebox.model.FileTaskResult;
import com.jalnetor.sharebox.task.DownloadTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;

public class DropBoxDownloadTask extends DownloadTask {

	public DropBoxDownloadTask(MyActivity activity, ResultListener resultListener) {
		super(activity, resultListener);
	}

	@Override
	protected FileInfo downloadFile(FileTaskResult result, Entry entry) throws Exception {
		InputStream is = null;
		FileOutputStream os = null;
		FileInfo fileInfo = null;
		try {
			DropBoxClient api = DropBoxService.getDropBoxData().api;
			fileInfo = getFileInfo(api, entry.path);
			String checkResult = DropBoxService.getVersionStore().prepareFile(fileInfo);
			// Any non-null answer other than NEED_DOWNLOAD is reported as the message
			if (!LocalStorage.NEED_DOWNLOAD.equals(checkResult) && checkResult != null) {
				result.message = checkResult;
				return null;
			}
			// A null answer records the existing local version instead of downloading. Success is
			// still set, but the method falls through to return null.
			if (checkResult == null) {
				recordLocalVersion(fileInfo, result);
			} else {
				g dropboxFile = api.a("dropbox", entry.path, (String) null);
				os = openDownloadStream(fileInfo, result);
				is = dropboxFile.a;
				// Copies in 4096-byte chunks until read stops returning a positive count, which
				// happens at end of stream.
				byte[] tmp = new byte[4096];
				int len, sum = 0;
				while ((len = is.read(tmp)) > 0) {
					sum += len;
					// Logs once per chunk with the running total; for example a 10000-byte file
					// logs 4096, 8192, then 10000.
					Logger.log(String.format("Write file: %d / %d", sum, dropboxFile.e), getLogTag());
					os.write(tmp, 0, len);
				}
			}
			result.success = true;
			if (checkResult != null) {
				return fileInfo;
			}
		} catch (IOException exception) {
			Logger.log(exception);
			result.message = exception.toString();
		} catch (i exception) {
			Logger.log(exception);
			DropBoxService.reportError(result, exception);
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException exception) {
					Logger.log(exception);
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException exception) {
					Logger.log(exception);
				}
			}
		}
		return null;
	}

	/**
	 * Describes the remote file at path as a FileInfo for the version check. A ParseException from
	 * the date is not one of downloadFile's catches, so it passes on to downloadFile's caller.
	 */
	private FileInfo getFileInfo(DropBoxClient api, String path) throws i, ParseException {
		Logger.log(String.format("Get file info: %s", path), getLogTag());
		f file = api.a("dropbox", path, 1, null, true);
		FileInfo result = new FileInfo();
		result.size = file.a;
		result.date = DropBoxDates.parseDate(file);
		result.storage = 0;
		// Holds the full remote path, which is later used to identify the file in the version
		// store.
		result.filename = path;
		return result;
	}

	@Override
	protected String getLogTag() {
		return "DropBox";
	}
}
