/*
 * Long-click handler that shows a short toast of a string resource id using the clicked view's
 * context, then returns true to mark the event handled.
 */
package com.jalnetor.commons.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class LongClickResListener implements View.OnLongClickListener {

	private final int resource;

	LongClickResListener(int resource) {
		this.resource = resource;
	}

	@Override
	public boolean onLongClick(View v) {
		Context context = v.getContext();
		Toast.makeText(context, resource, Toast.LENGTH_SHORT).show();
		return true;
	}
}
