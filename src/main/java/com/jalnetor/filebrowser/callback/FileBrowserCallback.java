package com.jalnetor.filebrowser.callback;

/**
 * Browser actions: 0 prints data (Object[] of the selected items), 1 selects all files in the
 * folder, 2 clears the folder's selection, 3 clears the whole selection.
 */
public interface FileBrowserCallback {
	void onAction(int code, Object data);
}
