package com.android.vending.licensing;

import java.util.Map;

/**
 * Stand-in for the licensing library's response data (shrunk name t), read from signed text: the
 * response code first and the timestamp last, split by '|', then ":extras" if any.
 */
public class t {
	/** Response code. */
	public int a;
	/** Timestamp, ms. */
	public long f;
	/** Extras as a query string, e.g. "VT=<ms>". */
	public String g;
	public Map<String, String> h;

	public static t a(String s) {
		int colon = s.indexOf(':');
		String[] fields = (colon == -1 ? s : s.substring(0, colon)).split("\\|");
		t d = new t();
		d.a = Integer.parseInt(fields[0]);
		d.f = Long.parseLong(fields[fields.length - 1]);
		d.g = colon == -1 ? "" : s.substring(colon + 1);
		return d;
	}
}
