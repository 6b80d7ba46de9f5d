/*
 * Holds one segment of a composite list: either a single fixed view, counted as one item of view
 * type 0, or a wrapped adapter. Positions passed in are list-wide; offset, set by
 * AdapterSegments.findPart before each lookup, is subtracted to reach the wrapped adapter's own
 * positions.
 */
package com.jalnetor.commons.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

class AdapterPart {
	public View view;
	public Adapter adapter;
	public int offset;

	public AdapterPart(View view) {
		this.view = view;
	}

	public AdapterPart(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	public int getItemViewType(int position) {
		return view != null ? 0 : adapter.getItemViewType(position);
	}

	public int getViewTypeCount() {
		return view != null ? 1 : adapter.getViewTypeCount();
	}

	public int getCount() {
		return view != null ? 1 : adapter.getCount();
	}

	public Object getItem(int position) {
		return view != null ? null : adapter.getItem(position - offset);
	}

	public long getItemId(int position) {
		return view != null ? -1L : adapter.getItemId(position - offset);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return view != null ? view : adapter.getView(position - offset, convertView, parent);
	}
}
