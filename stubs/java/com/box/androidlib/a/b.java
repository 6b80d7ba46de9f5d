package com.box.androidlib.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Box library's folder (shrunk name b): id, name, path, updated (seconds),
 * sub-folders and files.
 */
public class b {
	private final long id;
	private final String name;
	private final String path;
	private final long updated;
	private final List<b> folders = new ArrayList<b>();
	private final List<a> files = new ArrayList<a>();

	public b(long id, String name, String path, long updated) {
		this.id = id;
		this.name = name;
		this.path = path;
		this.updated = updated;
	}

	public long a() {
		return id;
	}

	public String b() {
		return name;
	}

	public String o() {
		return path;
	}

	public long j() {
		return updated;
	}

	public List<b> y() {
		return folders;
	}

	public List<a> x() {
		return files;
	}
}
