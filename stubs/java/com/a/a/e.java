package com.a.a;

/**
 * Stand-in for the Dropbox SDK's reply base (shrunk name e): HTTP code and reason.
 */
public class e {
	public int k;
	public String l;

	public boolean b() {
		return k >= 300;
	}
}
