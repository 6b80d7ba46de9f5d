/*
 * Forwards a child adapter's onChanged and onInvalidated to the CompositeAdapter given at
 * construction, as that adapter's own notifications.
 */
package com.jalnetor.commons.adapter;

import android.database.DataSetObserver;

class ParentDataObserver extends DataSetObserver {

	final CompositeAdapter adapter;

	ParentDataObserver(CompositeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onChanged() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onInvalidated() {
		adapter.notifyDataSetInvalidated();
	}
}
