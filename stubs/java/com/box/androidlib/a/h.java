package com.box.androidlib.a;

/**
 * Stand-in for the Box library's user (shrunk name h): id, login, email, space amount, space
 * used, largest upload.
 */
public class h {
	private final long id;
	private final String login;
	private final String email;
	private final long amount;
	private final long used;
	private final long maxUpload;

	public h(long id, String login, String email, long amount, long used, long maxUpload) {
		this.id = id;
		this.login = login;
		this.email = email;
		this.amount = amount;
		this.used = used;
		this.maxUpload = maxUpload;
	}

	public long a() {
		return id;
	}

	public String e() {
		return login;
	}

	public String f() {
		return email;
	}

	public long g() {
		return amount;
	}

	public long h() {
		return used;
	}

	public long i() {
		return maxUpload;
	}
}
