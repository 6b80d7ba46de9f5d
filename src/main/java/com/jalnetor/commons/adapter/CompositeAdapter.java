/*
 * BaseAdapter that shows added views and adapters as one list by passing every query to an
 * AdapterSegments. Each added adapter gets the shared ParentDataObserver, so its change and
 * invalidation notices are re-sent from this adapter.
 */
package com.jalnetor.commons.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class CompositeAdapter extends BaseAdapter {

	public AdapterSegments segments = new AdapterSegments();
	private DataSetObserver observer = new ParentDataObserver(this);

	public void addView(View view) {
		segments.addView(view);
	}

	public void addAdapter(BaseAdapter a) {
		segments.addAdapter(a);
		// Without this, a change in a child adapter would not refresh the list showing this
		// composite.
		a.registerDataSetObserver(observer);
	}

	@Override
	public int getCount() {
		return segments.getCount();
	}

	@Override
	public Object getItem(int position) {
		return segments.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return segments.getItemId(position);
	}

	@Override
	public int getViewTypeCount() {
		return segments.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return segments.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return segments.getView(position, convertView, parent);
	}
}
