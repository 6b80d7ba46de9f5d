/*
 * Updates one download's FileTaskResult from the client's callbacks. An IOException sets the
 * message, a status string sets success only when DownloadFileTask.checkDownloadStatus accepts it,
 * and a byte count is only logged.
 */
package com.jalnetor.sharebox.task.boxnet;

import com.box.androidlib.c.i;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.sharebox.model.FileTaskResult;

import java.io.IOException;

class DownloadCallback implements i {
	final DownloadFileTask task;
	final FileTaskResult result;

	DownloadCallback(DownloadFileTask task, FileTaskResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void a(IOException e) {
		Logger.error(e);
		result.message = e.toString();
	}

	@Override
	public void a(String status) {
		if (task.checkDownloadStatus(result, status))
			result.success = true;
	}

	@Override
	public void a(long bytes) {
		Logger.log(String.format("Write file: %d", bytes), "Box.net");
	}
}
