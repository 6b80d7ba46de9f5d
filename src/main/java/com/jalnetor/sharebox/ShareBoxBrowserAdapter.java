/*
 * Fills a file-browser list with the children of the folder a ShareBoxProvider is positioned at,
 * and tracks which files are selected. A click on the up button or a folder sets pendingFolder; a
 * click on a file hands it to the provider. navigateTo then either shows the folder or, when its
 * size is unknown, asks the provider to load it and waits. onResult receives the finished task: a
 * loaded listing is taken from provider.getCurrentFolder, a downloaded file is opened, and
 * failures are shown by the share registry.
 */
package com.jalnetor.sharebox;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.util.StorageUtils;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.util.DateFormats;
import com.jalnetor.easyprint.cloudprint.util.FileUtils;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;
import com.jalnetor.errors.activity.ErrorActivity;
import com.jalnetor.filebrowser.adapter.FileBrowserBaseAdapter;
import com.jalnetor.filebrowser.callback.FileBrowserCallback;
import com.jalnetor.sharebox.listeners.ResultListener;
import com.jalnetor.sharebox.model.Entry;
import com.jalnetor.sharebox.model.FileTaskResult;
import com.jalnetor.sharebox.model.TaskResult;
import com.jalnetor.sharebox.task.BaseAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class ShareBoxBrowserAdapter extends FileBrowserBaseAdapter implements ResultListener {
	private ShareBoxProvider provider;
	private Entry currentFolder;

	/**
	 * Static, so the selection is shared by every adapter instance and outlives any one of them;
	 * refresh clears it.
	 */
	private static List<Object> selectedItems = new ArrayList<Object>();

	private LayoutHolder headerHolder;
	/**
	 * Folder chosen but not yet shown; it stays set while the provider loads it and is cleared
	 * once navigateTo displays a folder.
	 */
	private Entry pendingFolder = null;

	public ShareBoxBrowserAdapter(MyActivity activity, FileBrowserCallback handler, ListView listView) {
		super(activity, handler, listView);
		headerHolder = new LayoutHolder(this);

		try {
			headerHolder.topLayout = (LinearLayout) activity.findViewById(R.id.browse_top_layout);
			headerHolder.bottomLayout = (LinearLayout) activity.findViewById(R.id.browser_bottom_layout);

			this.updateTaskCount(true);
			// itemClickListener comes from the base adapter; here it toggles an entry's selection.
			itemClickListener = new ItemClickListener(this);
		} catch (Exception err) {
			// Any failure while finding the header layouts opens ErrorActivity instead of
			// throwing.
			ErrorActivity.startForException(activity, err);
		}
	}

	/**
	 * A null provider empties the list, since getCount then returns 0, and hides both header
	 * layouts; otherwise the list moves to the provider's current folder and loads it if needed.
	 */
	public void setProvider(ShareBoxProvider provider) {
		this.provider = provider;
		currentFolder = null;

		if (this.provider == null) {
			notifyDataSetChanged();
			headerHolder.topLayout.setVisibility(View.GONE);
			headerHolder.bottomLayout.setVisibility(View.GONE);
		} else {
			currentFolder = this.provider.getCurrentFolder();
			navigateTo(false);
		}
	}

	@Override
	public MyActivity getActivity() {
		return activity;
	}

	@Override
	public void onClick(View v) {
		if (v == upButton) {
			// At the root, parent is null, so pendingFolder stays null and navigateTo shows
			// currentFolder again.
			pendingFolder = currentFolder.parent;
		} else if (v == refreshButton) {
			if (provider != null) {
				// Reloads the current folder, drops every selection and returns before navigateTo;
				// the listing is shown when onResult arrives.
				provider.open(this, currentFolder);
				selectedItems.clear();
				updateHeader();
			}
			return;
		} else {
			Entry entry = this.getItemForView(v);
			if (entry.isDir) {
				pendingFolder = entry;
				saveScrollPosition();
			} else {
				// Files go to the provider only while external storage is mounted; otherwise a
				// toast is shown.
				if (StorageUtils.isExternalStorageMounted()) {
					provider.handleSelection(this, entry);

				} else {
					String msg = AppResources.getString(R.string.sharebox_main_download_card_not_preset);
					ToastHelper.showToastWithIcon(activity, msg, 2);
				}
			}

		}

		navigateTo(false);

		// If navigateTo started a load, pendingFolder is still set and becomes the provider's
		// folder, so onResult's provider.getCurrentFolder returns it; otherwise currentFolder
		// already holds the folder on screen.
		provider.setCurrentFolder(pendingFolder != null ? pendingFolder : currentFolder);

		if (v == upButton) {
			// saveScrollPosition runs when a folder is entered, so going up restores the position
			// saved there.
			restoreScrollPosition();
		}
	}

	@Override
	public int getCount() {
		if (currentFolder == null) {
			return 0;
		}

		// A folder whose children were never filled shows as empty.
		return currentFolder.children != null ? currentFolder.children.size() : 0;
	}

	@Override
	public Object getItem(int index) {
		return currentFolder.children.get(index);
	}

	/**
	 * Get entry for view renderer
	 */
	Entry getItemForView(View v) {
		// The row view's tag must hold its Integer list position.
		int itemIndex = (Integer) v.getTag();
		return (Entry) getItem(itemIndex);
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		View itemView;
		try {
			itemView = this.getItemView(index, view);
			Entry item = (Entry) getItem(index);

			// model.entry is reused for every row, so it is reset first; without this, the
			// previous row's selection and size would carry over.
			model.entry.reset();
			model.entry.name = item.name;
			model.entry.date = DateFormats.formatDate(item.modified);
			model.entry.time = DateFormats.formatTime(item.modified);
			model.entry.isFile = !item.isDir;

			if (model.entry.isFile) {
				// Selection and size are set only for files; folders keep the reset values.
				model.entry.selected = selectedItems.indexOf(item) != -1;
				model.entry.size = item.size;
			}

			bindItemView(itemView, index, item.getIcon());

		} catch (Exception err) {
			ErrorActivity.startForException(activity, err);
			// On failure the recycled view is returned unchanged.
			itemView = view;
		}

		return itemView;
	}

	/**
	 * Select/unselect all files in current (topmost) folder.
	 * 
	 * @param nextState
	 *            1 for select all, any other value for unselect all (clear
	 *            selection)
	 */
	@Override
	public void updateSelection(int nextState) {
		if (currentFolder == null || currentFolder.children == null) {
			return;
		}

		for (Entry entry : currentFolder.children) {
			if (entry.isDir) {
				continue;
			}

			// Folders were skipped above, and this indexOf check keeps an entry from being added
			// twice.
			int state = selectedItems.indexOf(entry);
			if (nextState == 1) {
				if (state == -1) {
					// 1 for select all
					selectedItems.add(entry);
				}
			} else if (state != -1) {
				// unselect all (clear selection)
				selectedItems.remove(entry);
			}
		}
	}

	@Override
	protected List<Object> getSelectedItems() {
		return selectedItems;
	}

	@Override
	public void onResult(TaskResult result) {
		if (result.success) {
			// Mode 1 means a listing finished loading. The provider holds that folder, and
			// navigateTo(true) shows it without asking for another load.
			if (result.mode == BaseAsyncTask.TYPE_CONTENT) {
				pendingFolder = null;
				currentFolder = provider.getCurrentFolder();

				navigateTo(true);
			} else if (result.mode == BaseAsyncTask.TYPE_DOWNLOAD) {
				// A download result carries the local file name, which FileUtils.openFilePath
				// opens.
				FileTaskResult showResult = (FileTaskResult) result;
				FileUtils.openFilePath(activity, showResult.fileName);
			}
		} else {
			CloudPrintServices.shareRegistry.showResultMessage(activity, result);
		}
	}

	/**
	 * Counts folders and files among the current children and reports whether the folder has a
	 * parent; with no folder it reports the root with zero counts.
	 */
	private void updateHeader() {
		String relPath;
		int folders = 0;
		int files = 0;
		boolean atRoot = true;

		if (currentFolder == null) {
			atRoot = true;
			folders = 0;
			files = 0;
			relPath = null;
		} else {
			if (currentFolder.children != null) {
				for (Entry f : currentFolder.children) {
					if (f.isDir) {
						folders++;
					} else {
						files++;
					}
				}
			}

			atRoot = currentFolder.parent == null;
			relPath = currentFolder.path;
		}

		updateHeader(atRoot, relPath, folders, files);
	}

	private void navigateTo(boolean justLoaded) {
		Entry folder = pendingFolder != null ? pendingFolder : currentFolder;

		// An unfilled folder starts a load and returns, leaving pendingFolder set; onResult later
		// calls this with justLoaded true, so the same folder is shown without another request.
		if (folder.isSizeUnknown() && !justLoaded) {
			provider.open(this, folder);
			return;
		}

		currentFolder = folder;
		pendingFolder = null;

		updateHeader();

		// Headers hidden by setProvider(null) are made visible again when a folder is next shown.
		if (headerHolder.topLayout.getVisibility() != View.VISIBLE) {
			headerHolder.topLayout.setVisibility(View.VISIBLE);
			headerHolder.bottomLayout.setVisibility(View.VISIBLE);
		}

		this.notifyDataSetChanged();
	}
}
