/*
 * Handles a tap on a list row by finding its entry through the owning adapter and toggling that
 * entry's selection there.
 */
package com.jalnetor.sharebox;

import android.view.View;

import com.jalnetor.sharebox.model.Entry;

class ItemClickListener implements View.OnClickListener {

	final ShareBoxBrowserAdapter owner;

	ItemClickListener(ShareBoxBrowserAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Entry entry = owner.getItemForView(v);
		owner.toggleSelection(v, entry);
	}
}
