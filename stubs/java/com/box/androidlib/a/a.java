package com.box.androidlib.a;

/**
 * Stand-in for the Box library's file (shrunk name a): id, name, parent folder, updated
 * (seconds), size.
 */
public class a {
	private final long id;
	private final String name;
	private final b folder;
	private final long updated;
	private final long size;

	public a(long id, String name, b folder, long updated, long size) {
		this.id = id;
		this.name = name;
		this.folder = folder;
		this.updated = updated;
		this.size = size;
	}

	public long a() {
		return id;
	}

	public String b() {
		return name;
	}

	public b e() {
		return folder;
	}

	public long j() {
		return updated;
	}

	public long k() {
		return size;
	}
}
