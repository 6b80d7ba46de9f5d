package com.jalnetor.filebrowser.model;

import com.jalnetor.commons.util.StorageUtils;

import java.io.File;

/**
 * The local folder shown and its listing, starting at the storage root.
 */
public class FileBrowserState {
	private final File root = StorageUtils.getExternalStorageDirectory();
	public File directory = root;
	public File[] files;

	public boolean isAtRoot() {
		return directory.equals(root) || directory.getParentFile() == null;
	}
}
