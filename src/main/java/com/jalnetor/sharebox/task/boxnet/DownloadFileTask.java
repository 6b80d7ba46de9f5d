/*
 * Box.net download. It fetches the entry's file info, asks the local cache whether a download is
 * needed, and then either reuses the local copy or hands a stream from openDownloadStream to
 * data.client.a. Success is set directly for a local copy; otherwise DownloadCallback sets it
 * through checkDownloadStatus. Failures leave a message in the result.
 */
package com.jalnetor.sharebox.task.boxnet;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.sharebox.LocalStorage;
import com.jalnetor.sharebox.listeners.ResultListener;
import com.jalnetor.sharebox.model.BoxData;
import com.jalnetor.sharebox.model.Entry;
import com.jalnetor.sharebox.model.FileInfo;
import com.jalnetor.sharebox.model.FileTaskResult;
import com.jalnetor.sharebox.task.DownloadTask;

import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadFileTask extends DownloadTask {

	public DownloadFileTask(MyActivity activity, ResultListener listener) {
		super(activity, listener);
	}

	@Override
	protected FileInfo downloadFile(FileTaskResult result, Entry entry) {
		BoxData data = CloudPrintServices.shareCache.getAccount();
		FileInfo fileInfo = null;
		FileOutputStream stream = null;
		try {
			// Check file info
			fileInfo = getFileInfo(data, entry, result);
			if (fileInfo != null) {
				String status = CloudPrintServices.shareCache.getCache().prepareFile(fileInfo);
				// A null status from prepareFile means a local copy is usable, NEED_DOWNLOAD means
				// the file must be fetched, and any other string is stored as the result message.
				if (LocalStorage.NEED_DOWNLOAD.equals(status) || status == null) {
					if (status == null) {
						recordLocalVersion(fileInfo, result);
						result.success = true;
						// Returning null keeps runTask from adding the already-cached file to the
						// cache again.
						return null;
					}
					stream = openDownloadStream(fileInfo, result);
					// API
					data.client.a(
							data.authToken,
							entry.id,
							stream,
							fileInfo.filename,
							null,
							new DownloadCallback(this, result));
				} else {
					result.message = status;
				}
			}
		} catch (IOException e) {
			Logger.error(e);
			result.message = e.getMessage();
		} finally {
			// Runs once data.client.a returns or an IOException is caught; nothing is closed when
			// no stream was opened.
			if (stream != null)
				try {
					stream.close();
				} catch (IOException e) {
					Logger.error(e);
				}
		}
		// Returned even when the download did not succeed; runTask checks result.success before
		// caching it.
		return fileInfo;
	}

	private FileInfo getFileInfo(BoxData data, Entry entry, FileTaskResult result) {
		Logger.log(String.format("Get file info: %s", entry.name), "Box.net");
		FileInfo fileInfo = new FileInfo();
		// API
		data.client.a(
				data.authToken,
				entry.id,
				new FileInfoCallback(this, fileInfo, entry, result));
		// The callback fills fileInfo during the call. Size 0 with no filename means it was never
		// filled, so null is returned and downloadFile stops.
		return fileInfo.size == 0L && fileInfo.filename == null ? null
				: fileInfo;
	}

	boolean checkDownloadStatus(FileTaskResult result, String status) {
		boolean complete;
		if ("download_ok".equals(status)) {
			complete = true;
		} else {
			Logger.log(String.format("Download status: %s", status), "Box.net");
			// For example, "restricted" and "download_fail" both map to the check-API message,
			// while an unlisted status "busy" yields "Unknown complete status: busy".
			result.message = "restricted".equals(status) ? AppResources.getString(R.string.boxnet_toast_check_api)
					: "download_fail".equals(status) ? AppResources.getString(R.string.boxnet_toast_check_api)
							: "wrong auth token".equals(status) ? AppResources.getString(R.string.boxnet_toast_logging_error)
									: "permissions_error".equals(status) ? AppResources.getString(R.string.boxnet_toast_download_permission_error)
											: String.format(
													"Unknown complete status: %s",
													status);
			complete = false;
		}
		return complete;
	}

	@Override
	protected String getLogTag() {
		return "DropBox";
	}
}
