package com.jalnetor.filebrowser.model;

import android.widget.LinearLayout;

/**
 * Data of the row being bound: getView fills entry, bindItemView reads it.
 */
public class FileBrowserModel {
	public final Row entry = new Row();
	public LinearLayout taskLayout;

	public static class Row {
		public String name;
		public String size;
		public String date;
		public String time;
		public boolean isFile;
		public boolean selected;

		public void reset() {
			name = size = date = time = null;
			isFile = selected = false;
		}
	}
}
