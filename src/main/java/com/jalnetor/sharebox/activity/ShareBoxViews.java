/*
 * Groups the widgets ShareBoxActivity looks up in onCreate (box spinner, content list, not-logged
 * panel and its text) with a link back to that activity.
 */
package com.jalnetor.sharebox.activity;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

public class ShareBoxViews {
	public Spinner spinner;
	public LinearLayout notLoggedLayout;
	public ListView listView;
	public TextView notLoggedText;
	final ShareBoxActivity activity;

	public ShareBoxViews(ShareBoxActivity activity) {
		this.activity = activity;
	}
}
