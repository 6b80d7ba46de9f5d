/*
 * Comparators for strings, ints and longs. The numeric ones return only -1, 0 or 1, strings return
 * compareTo's value, and each descending variant negates its ascending result.
 */
package com.jalnetor.commons.util;

public class CompareUtils {

	public static int compareStrings(String s1, String s2) {
		return s1.compareTo(s2);
	}

	public static int compareStringsDescending(String s1, String s2) {
		return compareStrings(s1, s2) * -1;
	}

	/**
	 * Branching instead of returning x - y keeps the sign right at the extremes: Integer.MIN_VALUE
	 * - 1 would wrap to a positive number, yet this returns -1.
	 */
	public static int compareInts(int x, int y) {
		if (x == y)
			return 0;
		return x > y ? 1 : -1;
	}

	public static int compareIntsDescending(int x, int y) {
		return compareInts(x, y) * -1;
	}

	public static int compareLongs(long x, long y) {
		if (x == y)
			return 0;
		return x > y ? 1 : -1;
	}

	public static int compareLongsDescending(long x, long y) {
		return compareLongs(x, y) * -1;
	}

	public static int compareLongsAscending(long x, long y) {
		return compareLongs(x, y);
	}
}
