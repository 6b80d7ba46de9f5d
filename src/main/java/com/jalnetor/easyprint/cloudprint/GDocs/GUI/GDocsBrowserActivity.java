/*
 * An activity that turns the account-selection list into a Google Docs browser. The constructor
 * creates the FileBrowserHandler, and onCreate puts a GoogleDocsAdapter on that handler and on the
 * list view. Account selection and clicks make the adapter reload. Browser actions are passed on
 * to the handler. Load results come in through accept, which opens the returned folder when the
 * load succeeded.
 */
package com.jalnetor.easyprint.cloudprint.GDocs.GUI;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnetor.easyprint.Activities.ActivityWithSelectAccount;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.GDocs.model.DocsFolderNode;
import com.jalnetor.easyprint.cloudprint.callback.ResultListener;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.errors.activity.ErrorActivity;
import com.jalnetor.filebrowser.FileBrowserHandler;
import com.jalnetor.filebrowser.callback.FileBrowserCallback;

public class GDocsBrowserActivity extends ActivityWithSelectAccount implements
		ResultListener, FileBrowserCallback {

	private FileBrowserHandler browser;

	public GDocsBrowserActivity() {
		// browser.adapter stays unset here; onCreate assigns it, and createAdapter returns that
		// same field.
		browser = new FileBrowserHandler(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			ListView listView = (ListView) findViewById(R.id.selaccount_listview);
			// Storing the adapter on the handler lets onAction and the casts below all reach this
			// one instance.
			browser.adapter = new GoogleDocsAdapter(this, browser,
					listView);

			listView.setAdapter(browser.adapter);
			setupLabels();
		} catch (Exception ex) {
			// Any setup failure opens the error screen instead of leaving a half-built activity.
			ErrorActivity.startForException(this, ex);
		}
	}

	private void setupLabels() {
		TextView browse_path = (TextView) findViewById(R.id.browse_path);
		// The path line is hidden, and the two header labels are renamed for documents and
		// collections.
		browse_path.setVisibility(View.GONE);
		TextView browse_label_files = (TextView) findViewById(R.id.browse_label_files);
		browse_label_files.setText(AppResources.getString(R.string.gdocs_label_documents));
		TextView browse_label_dirs = (TextView) findViewById(R.id.browse_label_dirs);
		browse_label_dirs.setText(AppResources.getString(R.string.gdocs_label_collections));
	}

	@Override
	public void onClick(View view) {
		// Every click on this activity is handled like picking an account, which is a non-forced
		// reload.
		onAccountSelected();
	}

	@Override
	protected void onAccountSelected() {
		// Selection is cleared first; reloadAccount(false) may then reuse the already loaded tree
		// for the same account.
		browser.adapter.clearSelection();
		((GoogleDocsAdapter) browser.adapter).reloadAccount(false);
	}

	@Override
	protected BaseAdapter createAdapter() {
		return browser.adapter;
	}

	@Override
	public void onAction(int action, Object state) {
		browser.onAction(action, state);
	}

	@Override
	public void accept(CloudResult result) {
		// Failed results are ignored here, and result.result is cast to the root DocsFolderNode.
		if (result.success)
			((GoogleDocsAdapter) browser.adapter)
					.openFolder((DocsFolderNode) result.result);
	}
}
