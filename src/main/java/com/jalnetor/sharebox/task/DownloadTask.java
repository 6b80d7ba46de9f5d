/*
 * Shared base for download tasks. runTask creates a FileTaskResult and passes it, with the Entry
 * argument, to the subclass's downloadFile. The returned FileInfo is added to the share registry
 * cache only when it is non-null and the result reports success. Subclasses call
 * recordLocalVersion when a local copy can be used, or openDownloadStream to create the
 * destination file; both set the result's fileName from the FileInfo's filename.
 */
package com.jalnetor.sharebox.task;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.sharebox.listeners.ResultListener;
import com.jalnetor.sharebox.model.Entry;
import com.jalnetor.sharebox.model.FileInfo;
import com.jalnetor.sharebox.model.FileTaskResult;
import com.jalnetor.sharebox.model.TaskResult;

import java.io.FileOutputStream;
import java.io.IOException;

public abstract class DownloadTask extends BaseAsyncTask {

	public DownloadTask(MyActivity context, ResultListener listener) {
		super(context, listener);
	}

	@Override
	protected String getProgressMessage() {
		return AppResources.getString(R.string.sharebox_toast_download_file);
	}

	@Override
	protected TaskResult runTask(Object param) throws Exception {
		FileTaskResult result = (FileTaskResult) createResult(FileTaskResult.class);
		// The task argument must be an Entry. Anything else throws ClassCastException, which
		// BaseAsyncTask stores as the error.
		FileInfo info = downloadFile(result, (Entry) param);
		if (info != null && result.success)
			CloudPrintServices.shareRegistry.getCache().addFile(info);
		return result;
	}

	protected abstract FileInfo downloadFile(FileTaskResult result, Entry entry)
			throws Exception;

	@Override
	protected int getTaskType() {
		return TYPE_DOWNLOAD;
	}

	protected void recordLocalVersion(FileInfo info, FileTaskResult result) {
		result.fileName = info.filename;
		Logger.log(String.format("Find local version: %s", result.fileName),
				getLogTag());
	}

	protected FileOutputStream openDownloadStream(FileInfo info,
			FileTaskResult result) throws IOException {
		Logger.log(String.format("Download file \"%s\"", info.filename),
				getLogTag());
		result.fileName = info.filename;
		Logger.log(String.format("Destination file: %s", result.fileName),
				getLogTag());
		// Opens info.filename exactly as given, creating or truncating that file. The caller owns
		// the stream and must close it.
		return new FileOutputStream(info.filename);
	}
}
