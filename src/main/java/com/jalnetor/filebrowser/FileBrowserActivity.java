/*
 * Hosts the file list. It creates a FileBrowserHandler, inflates the layout, attaches a
 * FileListAdapter to the list view and forwards every action callback to the handler. Any
 * exception during setup opens ErrorActivity with the stack trace.
 */
package com.jalnetor.filebrowser;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.jalnetor.easyprint.Activities.ActivityWithMenu;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.setup.ActivityHelper;
import com.jalnetor.errors.activity.ErrorActivity;
import com.jalnetor.filebrowser.adapter.FileListAdapter;
import com.jalnetor.filebrowser.callback.FileBrowserCallback;

public class FileBrowserActivity extends ActivityWithMenu implements
		FileBrowserCallback {

	private FileBrowserHandler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {
			handler = new FileBrowserHandler(this);
			setContentView(R.layout.fbrowse_listview_main);
			ListView listView = (ListView) this
					.findViewById(R.id.selaccount_listview);
			// The adapter must be built after setContentView, since its constructor looks up the
			// header views and buttons by id. Storing it on the handler lets onAction reach it.
			handler.adapter = new FileListAdapter(this, this.handler, listView);
			listView.setAdapter(handler.adapter);
			ActivityHelper.applyTheme(this, R.id.layout_main);
		} catch (Exception ex) {
			ErrorActivity.startForException(this, ex);
		}
	}

	@Override
	public void onAction(int code, Object data) {
		handler.onAction(code, data);
	}

}
