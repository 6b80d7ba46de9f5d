/*
 * A list adapter that browses a tree of DocsFolderNode one folder at a time, showing the children
 * of currentFolder. Tapping a folder moves into it, the up button moves to its parent, and tapping
 * a file opens its url with ACTION_VIEW. currentFolder and selectedItems are static, so every
 * adapter instance shares them, and the tree and selection outlive a recreated screen.
 * reloadAccount clears this state and asks jobService for a fresh load, and openFolder installs
 * the tree that comes back.
 */
package com.jalnetor.easyprint.cloudprint.GDocs.GUI;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.easyprint.Activities.ActivityWithSelectAccount;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.GDocs.model.DocsFolderNode;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.util.DateFormats;
import com.jalnetor.errors.activity.ErrorActivity;
import com.jalnetor.filebrowser.adapter.FileBrowserBaseAdapter;
import com.jalnetor.filebrowser.callback.FileBrowserCallback;

import java.util.ArrayList;
import java.util.List;

public class GoogleDocsAdapter extends FileBrowserBaseAdapter implements
		View.OnClickListener {

	/**
	 * Null means nothing is loaded, so getCount reports 0.
	 */
	private static DocsFolderNode currentFolder;
	/**
	 * Holds only file nodes, since both getView and updateSelection skip folders; membership is
	 * tested with indexOf.
	 */
	private static List<Object> selectedItems = new ArrayList<Object>();

	// *****************************************************************************************
	// Constructor
	// *****************************************************************************************

	public GoogleDocsAdapter(MyActivity activity, FileBrowserCallback listener,
			ListView listView) {
		super(activity, listener, listView);
		try {
			updateTaskCount(true);
			// Clicks on a row's selection control go to GoogleDocsClickListener, which toggles
			// that row's node.
			itemClickListener = new GoogleDocsClickListener(this);
		} catch (Exception ex) {
			ErrorActivity.startForException(this.activity, ex);
		}
	}

	// *****************************************************************************************
	// Updating UI
	// *****************************************************************************************

	private void updateView() {
		if (currentFolder == null) {
			// With no folder, the header is drawn as the top level with zero counts.
			updateHeader(true, null, 0, 0);
			return;
		}

		// The x and y of the returned Point are passed to updateHeader as its two counts, in that
		// order.
		Point size = currentFolder.countItems();
		// A folder without a parent is reported to the header as the top level.
		updateHeader(currentFolder.parent == null, currentFolder.title,
				size.x, size.y);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return currentFolder == null ? 0 : currentFolder.children.size();
	}

	@Override
	public Object getItem(int position) {
		// Assumes currentFolder is set, which holds for any position below a non-zero getCount.
		return currentFolder.children.get(position);
	}

	DocsFolderNode getItemForView(View v) {
		// Relies on the view's tag holding the row position as an Integer.
		return (DocsFolderNode) getItem((Integer) v.getTag());
	}

	@Override
	public View getView(int pos, View cv, ViewGroup parent) {
		View view = cv;
		try {
			view = getItemView(pos, cv);
			DocsFolderNode item = (DocsFolderNode) getItem(pos);
			// model.entry is reused for every row, so it is reset to stop values from the
			// previously bound row from carrying over.
			model.entry.reset();
			model.entry.name = item.title;
			model.entry.date = DateFormats.formatDate(item.createdDate);
			model.entry.time = DateFormats.formatTime(item.createdDate);
			// The size column shows the author name.
			model.entry.size = item.author;
			model.entry.isFile = !item.isFolder();
			// Folders never show as selected; their flag keeps the value it got from reset.
			if (model.entry.isFile) {
				model.entry.selected = selectedItems.indexOf(item) != -1;
			}

			bindItemView(view, pos, item.getIconResId());
		} catch (Exception ex) {
			ErrorActivity.startForException(activity, ex);
			// On failure, the recycled view is returned unchanged.
			view = cv;
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v == upButton) {
			// Go to parent

			if (currentFolder == null)
				return;

			// Moves to the parent; the scroll position is restored after updateView below.
			currentFolder = currentFolder.parent;
		} else if (v == refreshButton) {

			reloadAccount(true);
		} else {
			DocsFolderNode node = getItemForView(v);
			if (node.isFolder()) {
				currentFolder = node;
				// The scroll position is saved before descending, so a later up can return to it.
				saveScrollPosition();
			} else {
				// Opening a file leaves currentFolder unchanged, although updateView still runs
				// afterwards.
				Intent i = new Intent(android.content.Intent.ACTION_VIEW);
				i.setData(Uri.parse(node.url));
				activity.startActivity(i);
			}
		}

		updateView();

		// Restoring only after updateView means the parent's rows are in place before scrolling.
		if (v == upButton)
			restoreScrollPosition();
	}

	// *****************************************************************************************
	// Manage selection
	// *****************************************************************************************

	@Override
	public void updateSelection(int what) {
		// what == 1 adds every file in the current folder to the selection, and any other value
		// removes them. Folders and the selections in other folders are left alone.
		if (currentFolder == null || currentFolder.children == null)
			return;

		for (DocsFolderNode node : currentFolder.children) {
			if (node == null)
				continue;

			if (node.isFolder())
				continue;

			int index = selectedItems.indexOf(node);

			if (what == 1) {
				// The -1 check keeps a node from being added twice.
				if (index == -1)
					selectedItems.add(node);
			} else if (index != -1)
				selectedItems.remove(index);
		}
	}

	@Override
	protected List<Object> getSelectedItems() {
		// Returns the shared static list itself, so callers see and change the live selection.
		return selectedItems;
	}

	// *****************************************************************************************
	// Reload account
	// *****************************************************************************************

	public void reloadAccount(boolean force) {
		// Reload google docs from server:

		Account account = ((ActivityWithSelectAccount) activity).accountState.selectedAccount;

		// With no account selected, nothing is loaded.
		if (account == null)
			return;

		// Without force, the tree is kept when it was loaded for this same account; the refresh
		// button passes force=true.
		if (currentFolder != null && !force)
			if (DocsFolderNode.account == account) {
				// A new screen's header still shows its defaults, so it is filled from the kept tree.
				updateView();
				return;
			}

		// Tree, scroll history and selection are cleared before the request, so stale rows are not
		// shown while it runs.
		currentFolder = null;
		clearScrollStack();
		selectedItems.clear();

		updateView();

		CloudPrintServices.jobService.loadGoogleDocs(activity, account);
	}

	// *****************************************************************************************
	// Open folder
	// *****************************************************************************************

	public void openFolder(DocsFolderNode folder) {
		// GDocsBrowserActivity.accept calls this with the root of a successful load.
		currentFolder = folder;
		updateView();
	}
}
