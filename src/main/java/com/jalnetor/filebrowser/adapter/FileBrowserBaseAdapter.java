/*
 * Base list adapter for the file browser. It owns the header (path text, folder and file counts,
 * up button), the task count, a stack of scroll positions and the row binding. Subclasses supply
 * the selected item list and the data; they fill the shared model.entry before calling
 * bindItemView. Header clicks and row clicks come to this object as the OnClickListener; check box
 * clicks go to itemClickListener, which a subclass sets.
 */
package com.jalnetor.filebrowser.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.ui.ViewHelper;
import com.jalnetor.filebrowser.callback.FileBrowserCallback;
import com.jalnetor.filebrowser.model.FileBrowserModel;

import java.util.List;
import java.util.Stack;

public abstract class FileBrowserBaseAdapter extends BaseAdapter implements
		OnClickListener {

	/**
	 * A single scratch entry reused for every row; it is refilled right before each bindItemView
	 * call.
	 */
	protected FileBrowserModel model = new FileBrowserModel();
	private LayoutInflater inflater;
	private ListView listView;
	private TextView pathText;
	protected ImageView upButton;
	protected Button refreshButton;
	FileBrowserCallback handler;
	protected OnClickListener itemClickListener = null;
	private TextView filesCountText;
	private TextView dirsCountText;
	/**
	 * Holds the first visible row position of each folder level that was entered, so going up can
	 * scroll back.
	 */
	private Stack<Integer> scrollStack = new Stack<Integer>();
	protected MyActivity activity;

	public FileBrowserBaseAdapter(MyActivity activity,
			FileBrowserCallback handler, ListView listView) {
		this.handler = handler;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.listView = listView;
		pathText = (TextView) activity.findViewById(R.id.fbrowse_textview_path);
		pathText.setText(null);

		upButton = (ImageView) activity.findViewById(R.id.fbrowse_imageview_up);

		filesCountText = (TextView) activity
				.findViewById(R.id.fbrowse_textview_files);
		dirsCountText = (TextView) activity
				.findViewById(R.id.fbrowse_textview_dirs);
		refreshButton = (Button) activity.findViewById(R.id.button_refresh);
		refreshButton.setOnClickListener(this);
		upButton.setOnClickListener(this);
		// Starts with the up button disabled and an empty header until a subclass loads a folder.
		updateHeader(true, null, 0, 0);
		ViewHelper.bindView(activity, R.id.fbrowse_task_button_print, "print",
				printListener);

	}

	/**
	 * Field initializers run before the constructor body, so printListener already exists when
	 * bindView uses it above.
	 */
	private OnClickListener printListener = new PrintButtonListener(this);

	/**
	 * When the check box itself was clicked, Android has already flipped it. A click on the row
	 * layout must flip its first child by hand. Then the key is added or removed to match the new
	 * checked state.
	 */
	public void toggleSelection(View view, Object position) {
		CheckBox check;
		if (view instanceof CheckBox) {
			check = (CheckBox) view;
		} else {

			LinearLayout layout = (LinearLayout) view;
			check = (CheckBox) layout.getChildAt(0);
			check.setChecked(!check.isChecked());
		}
		if (check.isChecked()) {
			getSelectedItems().add(position);
		} else {
			getSelectedItems().remove(position);
		}
		// False skips reloading the list, because the check box already shows the new state.
		updateTaskCount(false);
	}

	public void updateTaskCount(boolean reload) {
		TextView count = (TextView) activity
				.findViewById(R.id.fbrowse_textview_tasks);
		count.setText(Integer.toString(getSelectedItems().size()));
		if (reload)
			notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	protected void updateHeader(boolean disableUpButton, String folderName,
			int folderCount, int fileCount) {
		if (disableUpButton) {
			upButton.setImageResource(R.drawable.fbrowse_folder_up_disabled);
		} else {
			upButton.setImageResource(R.drawable.fbrowse_folder_up);
		}
		upButton.setEnabled(!disableUpButton);
		pathText.setText(folderName);
		this.filesCountText.setText(Integer.toString(fileCount));
		this.dirsCountText.setText(Integer.toString(folderCount));
	}

	public void saveScrollPosition() {
		// getItemView tags each row layout with its position, so this saves the position of the
		// first visible row.
		scrollStack.add((Integer) listView.getChildAt(0).getTag());
	}

	public void restoreScrollPosition() {
		if (!scrollStack.isEmpty()) {
			// Pops only when a position was saved, so an empty stack leaves the scroll where it
			// is.
			listView.setSelection(scrollStack.pop());
		}
	}

	public void clearScrollStack() {
		scrollStack.clear();
	}

	public void clearSelection() {
		getSelectedItems().clear();
	}

	/**
	 * The list holds whatever keys the subclass chooses; FileListAdapter stores path strings.
	 */
	protected abstract List<Object> getSelectedItems();

	/**
	 * Reuses convertView when one is given. The inner layout is tagged with its position and
	 * routes clicks to this adapter's onClick.
	 */
	protected View getItemView(int position, View convertView) {
		View view;
		if (convertView == null) {
			view = inflater.inflate(R.layout.fbrowse_listview_item, null);
		} else {
			view = convertView;
		}
		View layout = view.findViewById(R.id.fbrowse_item_linear_layout);
		layout.setTag(position);
		layout.setOnClickListener(this);
		return view;
	}

	/**
	 * Reads model.entry, which the caller fills first. A null size hides the size view. For files,
	 * the check box and the task layout get the position tag and itemClickListener; folders hide
	 * the check box.
	 */
	protected void bindItemView(View view, int position, int iconResourceId) {
		CheckBox task;

		task = (CheckBox) view.findViewById(R.id.fbrowse_item_checkbox_task);

		ViewHelper.setChildText(view, R.id.fbrowse_item_textview_name,
				model.entry.name);

		TextView sizeView = (TextView) view
				.findViewById(R.id.fbrowse_item_textview_size);

		if (model.entry.size == null) {
			sizeView.setVisibility(View.GONE);
		} else {
			sizeView.setVisibility(View.VISIBLE);
			sizeView.setText(model.entry.size);
		}

		if (model.entry.isFile) {
			task.setVisibility(View.VISIBLE);
			task.setChecked(model.entry.selected);
			model.taskLayout = (LinearLayout) view
					.findViewById(R.id.fbrowse_item_layout_task);
			model.taskLayout.setOnClickListener(itemClickListener);
			model.taskLayout.setTag(position);
			task.setOnClickListener(itemClickListener);
			task.setTag(position);
		} else {
			task.setVisibility(View.GONE);
		}

		ViewHelper.setChildText(view, R.id.fbrowse_item_textview_date,
				model.entry.date);
		ViewHelper.setChildText(view, R.id.fbrowse_item_textview_time,
				model.entry.time);

		ImageView icon = (ImageView) view
				.findViewById(R.id.fbrowse_item_imageview_type);
		icon.setImageResource(iconResourceId);
	}

	public abstract void updateSelection(int code);

	public MyActivity getActivity() {
		return activity;
	}
}
