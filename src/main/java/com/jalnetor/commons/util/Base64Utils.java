/*
 * Converts strings to and from Base64 text with commons-codec. Null passes through as null, and
 * both directions use the platform default charset for the bytes.
 */
package com.jalnetor.commons.util;

import org.apache.commons.codec.binary.Base64;

public class Base64Utils {

	public static String encode(String s) {
		if (s == null)
			return null;

		byte[] bytes = s.getBytes();
		bytes = Base64.encodeBase64(bytes);
		return new String(bytes);
	}

	public static String decode(String s) {
		if (s == null)
			return null;

		byte[] bytes = s.getBytes();
		bytes = Base64.decodeBase64(bytes);
		return new String(bytes);
	}
}
