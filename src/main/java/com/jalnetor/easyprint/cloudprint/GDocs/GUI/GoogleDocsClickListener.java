/*
 * Handles clicks on a row's selection control by finding that row's node and letting the adapter
 * toggle it.
 */
package com.jalnetor.easyprint.cloudprint.GDocs.GUI;

import android.view.View;

import com.jalnetor.easyprint.cloudprint.GDocs.model.DocsFolderNode;

class GoogleDocsClickListener implements View.OnClickListener {
	final GoogleDocsAdapter adapter;

	GoogleDocsClickListener(GoogleDocsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		DocsFolderNode item = adapter.getItemForView(v);
		adapter.toggleSelection(v, item);
	}
}
