/*
 * Describes one file or folder in browsed storage, linked to its parent and to any loaded
 * children. Sorting puts folders before files.
 */
package com.jalnetor.sharebox.model;

import com.jalnetor.commons.util.StringUtils;
import com.jalnetor.easyprint.cloudprint.ui.FileIcons;

import java.util.Date;
import java.util.List;

public class Entry implements Comparable<Entry> {

	public String path;
	public String name;
	public boolean isDir;
	public String size;
	public Date modified;
	public String type;
	public long id;
	public List<Entry> children = null;
	public Entry parent;

	public boolean isSizeUnknown() {
		return size == null;
	}

	public int getIcon() {
		return FileIcons.getIconForEntry(name, isDir);
	}

	@Override
	public int compareTo(Entry o) {
		// Folders sort before files, and names within each group compare by UTF-16 code. So folder
		// z comes before file a, and B comes before a.
		if (isDir == o.isDir)
			return name.compareTo(o.name);
		return isDir ? -1 : 1;
	}

	@Override
	public String toString() {
		String str = String.format("Entry: %s. IsDir: %b. Size: %s. Date: %s", name, isDir, size, modified);
		// Extra fields are appended only when they have values: id when non-zero, path and type
		// when not empty, and a child count when children is not null.
		if (id != 0)
			str = String.format("%s. Id: %d", str, id);
		if (!StringUtils.isEmpty(path))
			str = String.format("%s. Path: %s", str, path);
		if (!StringUtils.isEmpty(type))
			str = String.format("%s. Type: %s", str, type);
		if (children != null)
			str = String.format("%s. Children: %d", str, children.size());
		return str;
	}
}
