/*
 * Lists the current directory of the local file system, with folders first, and tracks selected
 * files by path. The browser state (directory and listing) and the selected paths are static, so
 * they outlive this adapter and are shared by every instance in the process. A click on the up
 * button or a folder changes state.directory and reloads; a click on a file opens it and then
 * reloads.
 */
package com.jalnetor.filebrowser.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.easyprint.cloudprint.util.FileUtils;
import com.jalnetor.errors.activity.ErrorActivity;
import com.jalnetor.filebrowser.callback.FileBrowserCallback;
import com.jalnetor.filebrowser.model.FileBrowserState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends FileBrowserBaseAdapter implements
		OnClickListener {
	private static FileBrowserState state;
	private static List<Object> selectedPaths = new ArrayList<Object>();
	private FileEntry fileEntry = new FileEntry();

	public FileListAdapter(MyActivity activity, FileBrowserCallback handler,
			ListView listView) {
		super(activity, handler, listView);
		try {
			// Created once per process, so a new adapter resumes in the last directory.
			if (state == null) {
				state = new FileBrowserState();
			}
			refreshButton.setVisibility(View.GONE);
			reload();
			updateTaskCount(true);
			itemClickListener = new ItemClickListener(this);
		} catch (Exception ex) {
			ErrorActivity.startForException(activity, ex);
		}
	}

	private void reload() {
		// listFiles returns null when the directory cannot be listed; sortAndCount then puts an
		// empty array in its place.
		state.files = state.directory.listFiles();
		sortAndCount();
		notifyDataSetChanged();
	}

	// Directories first, then entries of the same kind ordered by name.
	private void sortAndCount() {
		// files points to state.files, so the exchange sort reorders it in place. Example: [b.txt,
		// docs, a.txt] becomes [docs, b.txt, a.txt] when i is 0, then [docs, a.txt, b.txt] when i
		// is 1.
		File[] files = state.files;
		int dirs = 0;
		int fileCount = 0;
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				for (int j = i + 1; j < files.length; j++) {
					boolean swap = (files[j].isDirectory() && !files[i]
							.isDirectory());
					boolean sameAttrb = files[j].isDirectory() == files[i]
							.isDirectory();
					String name1 = files[i].getName();
					String name2 = files[j].getName();
					if (!swap
							&& sameAttrb
							&& compareNames(name1, name2) > 0)
						swap = true;
					if (swap) {
						File temp = files[i];
						files[i] = files[j];
						files[j] = temp;
					}
				}
			}
			for (File file : files) {
				if (file.isDirectory())
					dirs++;
				else
					fileCount++;
			}
		} else {
			state.files = new File[0];
		}
		updateHeader(state.isAtRoot(), state.directory.getPath(), dirs,
				fileCount);
	}

	/**
	 * Compares UTF-16 chars one by one, so case counts: "Zeta" sorts before "alpha" because 'Z' is
	 * 90 and 'a' is 97. A shorter prefix comes first, so "ab" sorts before "abc". The result is
	 * always -1, 0 or 1.
	 */
	private int compareNames(String s1, String s2) {
		int length1 = s1.length();
		int length2 = s2.length();
		int minLen = Math.min(length1, length2);
		char char1;
		char char2;
		for (int i = 0; i < minLen; i++) {
			char1 = s1.charAt(i);
			char2 = s2.charAt(i);
			if (char1 < char2) {
				return -1;
			} else if (char1 > char2) {
				return 1;
			}
		}
		int result = length1 - length2;
		if (result > 0)
			result = 1;
		else if (result < 0)
			result = -1;
		return result;
	}

	@Override
	public int getCount() {
		return state.files.length;
	}

	@Override
	public Object getItem(int position) {
		// A position past the end gives null rather than throwing.
		return state.files.length <= position ? null : state.files[position];
	}

	/**
	 * The view's tag must be an Integer position, as set by getItemView or bindItemView.
	 */
	File getFileForView(View view) {
		Integer position = (Integer) view.getTag();
		return (File) getItem(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			View view = getItemView(position, convertView);

			File file = (File) getItem(position);
			if (file != null) {
				fileEntry.setFile(file);

				// The entry is shared by all rows and is reset first, since size and selected are
				// only set for files.
				model.entry.reset();
				model.entry.name = file.getName();
				model.entry.date = fileEntry.getDateText();
				model.entry.time = fileEntry.getTimeText();
				model.entry.isFile = !file.isDirectory();
				if (model.entry.isFile) {
					// The selection is matched by the path string, the same key that
					// ItemClickListener stores.
					model.entry.selected = selectedPaths.indexOf(file.getPath()) != -1;
					model.entry.size = fileEntry.getSizeText();
				}
				bindItemView(view, position, fileEntry.getIconType());
			}
			return view;
		} catch (Exception ex) {
			ErrorActivity.startForException(this.activity, ex);
			// On failure the error screen opens and convertView is returned, which may be null.
			return convertView;
		}
	}

	@Override
	public void onClick(View view) {
		if (view == upButton) {// Click on up button: go to the parent.
			// The up button is disabled when state.isAtRoot() is true, as set through
			// updateHeader.
			state.directory = state.directory.getParentFile();
		} else {
			File newFile = getFileForView(view);
			if (newFile == null)
				return;
			if (newFile.isFile()) {
				FileUtils.openFile(activity, newFile);
			} else {
				state.directory = newFile;
				// This is called before reload, so it reads the first visible row of the folder
				// being left.
				saveScrollPosition();
			}
		}
		reload();
		// The restore happens only on going up, pairing each pop with the save made when a folder
		// was entered.
		if (view == upButton)
			restoreScrollPosition();
	}

	@Override
	public void updateSelection(int code) {
		File[] files = state.files;
		for (File file : files) {
			if (file.isFile()) {
				String path = file.getPath();
				int index = selectedPaths.indexOf(path);
				// 1: select all files, otherwise deselect them
				if (code == 1) {
					if (index == -1) {
						selectedPaths.add(path);
					}
				} else {
					if (index != -1) {
						selectedPaths.remove(index);
					}
				}
			}
		}
	}

	@Override
	protected List<Object> getSelectedItems() {
		return selectedPaths;
	}

}
