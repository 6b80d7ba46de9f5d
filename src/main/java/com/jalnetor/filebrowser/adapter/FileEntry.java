/*
 * Wraps one File for display and takes its last-modified time when setFile is called. setFile must
 * run before any getter. The adapter reuses one instance for every row.
 */
package com.jalnetor.filebrowser.adapter;

import com.jalnetor.easyprint.cloudprint.util.DateFormats;
import com.jalnetor.easyprint.cloudprint.util.FileUtils;
import com.jalnetor.easyprint.cloudprint.ui.FileIcons;

import java.io.File;
import java.util.Date;

public class FileEntry {

	private File file;
	private Date modified;

	public final void setFile(File file) {
		this.file = file;
		// Storing the time here means the date and time texts both reflect the moment setFile ran.
		this.modified = new Date(this.file.lastModified());
	}

	public final int getIconType() {
		return FileIcons.getFileIcon(file);
	}

	public final String getSizeText() {
		return FileUtils.formatSize(file.length());
	}

	public final String getDateText() {
		return DateFormats.formatDate(modified);
	}

	public final String getTimeText() {
		return DateFormats.formatTime(modified);
	}
}
