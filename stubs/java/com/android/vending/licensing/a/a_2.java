package com.android.vending.licensing.a;

import java.util.Base64;

/**
 * Stand-in for the licensing library's Base64 helper (shrunk name a_2).
 */
public class a_2 {

	public static byte[] a(String s) {
		return Base64.getDecoder().decode(s);
	}
}
