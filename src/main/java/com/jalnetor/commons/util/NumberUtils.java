/*
 * Boxes an int; valueOf may return a cached Integer for small values.
 */
package com.jalnetor.commons.util;

public class NumberUtils {

	public static Integer toInteger(int value) {
		return Integer.valueOf(value);
	}
}
