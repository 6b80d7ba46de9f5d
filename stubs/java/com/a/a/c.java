package com.a.a;

/**
 * Stand-in for the Dropbox SDK's account info (shrunk name c): country, display name, quota
 * total, used and shared, uid, email.
 */
public class c extends e {
	public String a;
	public String b;
	public long c;
	public long d;
	public long e;
	public long f;
	public String g;
}
