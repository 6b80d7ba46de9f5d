/*
 * Long-click handler that shows a short toast of fixed text using the clicked view's context, then
 * returns true to mark the event handled.
 */
package com.jalnetor.commons.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class LongClickTextListener implements View.OnLongClickListener {

	private final CharSequence text;

	LongClickTextListener(CharSequence text) {
		this.text = text;
	}

	@Override
	public boolean onLongClick(View v) {
		Context context = v.getContext();
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		return true;
	}
}
