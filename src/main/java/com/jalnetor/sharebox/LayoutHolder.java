/*
 * Holds the browser's top and bottom header layouts, which the adapter shows or hides together.
 */
package com.jalnetor.sharebox;

import android.widget.LinearLayout;

class LayoutHolder {
	final ShareBoxBrowserAdapter owner;

	public LinearLayout topLayout;
	public LinearLayout bottomLayout;

	LayoutHolder(ShareBoxBrowserAdapter owner) {
		this.owner = owner;
	}
}
