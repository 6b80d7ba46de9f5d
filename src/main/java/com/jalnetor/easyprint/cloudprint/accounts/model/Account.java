/*
 * Holds one account's username, password and auth value, with id-based ordering and a copy method.
 * The transient cache fields are left out of serialization and of copy.
 */
package com.jalnetor.easyprint.cloudprint.accounts.model;

import com.jalnetor.easyprint.cloudprint.callback.Copyable;
import com.jalnetor.easyprint.cloudprint.util.DateFormats;

import java.io.Serializable;
import java.util.Calendar;

public class Account implements Copyable, Serializable, Comparable<Account> {
	private static final long serialVersionUID = 44859992830891113L;
	public int id = -1;
	public String username;
	public String password;
	public String auth;
	public Calendar lastDate;
	/**
	 * Transient, so this and the three fields below come back null after deserialization and must
	 * be filled again.
	 */
	public transient String cachedToken;
	public transient Calendar cachedTokenDate;
	public transient String cachedName;
	public transient Calendar cachedNameDate;

	public Account(String username, String password) {
		this.username = username;
		this.password = password;
		this.auth = null;
	}

	public Account(int id, String username, String password) {
		this(username, password);
		this.id = id;
	}

	@Override
	public Object copy() {
		// Copies only the persisted fields, leaving the caches unset. lastDate is assigned, so
		// both accounts share one Calendar object.
		Account a = new Account(id, username, password);
		a.auth = auth;
		a.lastDate = lastDate;
		return a;
	}

	@Override
	public String toString() {
		// Prints only the password's length, for example "[8]", and masks auth, so the text can go
		// to logs.
		return String.format("Username: %s. Password: [%d]. Id: %d. LastDate: %s. Auth: %s", username, password.length(), id, DateFormats.formatCalendar(lastDate),
				maskAuth(auth));
	}

	public static final String maskAuth(final String s) {
		// Keeps seven characters at each end plus the length. A 40-character token becomes
		// "abcdefg...uvwxyz1 (40)".
		return s == null ? null : String.format("%s...%s (%d)", s.substring(0, 7), s.substring(s.length() - 7), s.length());
	}

	@Override
	public int compareTo(Account another) {
		// Orders by id ascending. The default id -1 sorts before any id from 0 up, and equal ids
		// compare as 0.
		return id == another.id ? 0 : id < another.id ? -1 : 1;
	}
}
