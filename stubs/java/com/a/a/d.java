package com.a.a;

/**
 * Stand-in for the Dropbox SDK's config (shrunk name d): app key and secret, hosts, port, token
 * key and secret, and the sign-in status h (1 when signed in).
 */
public class d {
	public String a;
	public String b;
	public String c;
	public String d;
	public int e;
	public String f;
	public String g;
	public int h;
}
