/*
 * Keeps an ordered list of parts and maps a list-wide position to the part covering it by summing
 * part counts in order. getItem, getItemId and getView go through findPart, which records the
 * part's start offset on the part before delegating. getItemViewType walks the parts itself and
 * shifts each part's view types by the type counts of the parts before it.
 */
package com.jalnetor.commons.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Joins single views and adapters into one sequence of list items.
 */
public class AdapterSegments {
	private ArrayList<AdapterPart> parts = new ArrayList<AdapterPart>();

	public void addView(View v) {
		parts.add(new AdapterPart(v));
	}

	public void addAdapter(BaseAdapter a) {
		parts.add(new AdapterPart(a));
	}

	// Adapter
	public int getCount() {
		int size = 0;
		for (AdapterPart part : parts)
			size += part.getCount();
		return size;
	}

	public Object getItem(int position) {
		AdapterPart part = findPart(position);
		return part.getItem(position);
	}

	public long getItemId(int position) {
		AdapterPart part = findPart(position);
		return part.getItemId(position);
	}

	public int getViewTypeCount() {
		int total = 0;
		for (AdapterPart part : parts)
			total += part.getViewTypeCount();
		return total;
	}

	/**
	 * Example: a header view then an adapter with 2 types; position 3 lies in the adapter at local
	 * position 2, and its type t becomes 1 + t.
	 */
	public int getItemViewType(int position) {
		int baseItemViewType = 0;
		int index = 0;
		for (AdapterPart part : parts) {
			int limit = index + part.getCount();
			if (position < limit)
				return baseItemViewType + part.getItemViewType(position - index);
			baseItemViewType += part.getViewTypeCount();
			index = limit;
		}

		throw new RuntimeException("Unexpected " + position);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AdapterPart part = findPart(position);
		return part.getView(position, convertView, parent);
	}

	private AdapterPart findPart(int subPosition) {
		int offset = 0;
		for (AdapterPart part : parts) {
			int count = part.getCount();
			if (subPosition >= offset && subPosition < offset + count) {
				part.offset = offset;
				return part;
			}
			offset += count;
		}

		throw new IndexOutOfBoundsException("" + subPosition);
	}
}
