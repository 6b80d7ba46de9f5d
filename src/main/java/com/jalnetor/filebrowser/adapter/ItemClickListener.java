/*
 * Toggles the selection of the file whose position is tagged on the clicked check box or task row,
 * using its path string as the key stored in the selected list.
 */
package com.jalnetor.filebrowser.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import java.io.File;

class ItemClickListener implements OnClickListener {
	final FileListAdapter adapter;

	ItemClickListener(FileListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		File file = adapter.getFileForView(view);
		String path = file.getPath();
		adapter.toggleSelection(view, path);
	}
}
