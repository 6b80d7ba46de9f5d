package com.jalnetor.commons.util;

import java.util.regex.Pattern;

public class StringUtils {

	/**
	 * A delimiter goes between every two items, so an empty leading item keeps its place: ["",
	 * "b"] gives ",b". joinArray does the same.
	 */
	public static <T> String joinIterable(Iterable<T> strings, String delimiter) {
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (T string : strings) {
			if (!first)
				sb.append(delimiter);
			first = false;
			sb.append(string);
		}
		return sb.toString();
	}

	public static <T> String joinArray(T[] strings, String delimiter) {
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (T string : strings) {
			if (!first)
				sb.append(delimiter);
			first = false;
			sb.append(string);
		}
		return sb.toString();
	}

	public static String joinInts(int[] ints, String delimiter) {
		StringBuilder sb = new StringBuilder();
		for (int anInt : ints) {
			if (sb.length() != 0)
				sb.append(delimiter);
			sb.append(anInt);
		}
		return sb.toString();
	}

	public static String joinLongs(long[] longs, String delimiter) {
		StringBuilder sb = new StringBuilder();
		for (long longValue : longs) {
			if (sb.length() != 0)
				sb.append(delimiter);
			sb.append(longValue);
		}
		return sb.toString();
	}

	/**
	 * Null items are skipped entirely, e.g. [a, null, b] with "," gives "a,b"; empty ones keep
	 * their place.
	 */
	public static <T> String joinNonNull(T[] strings, String delimiter) {
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (T string : strings)
			if (string != null) {
				if (!first)
					sb.append(delimiter);
				first = false;
				sb.append(string);
			}
		return sb.toString();
	}

	/**
	 * The delimiter is matched literally, not as a regex. Trailing empty items are kept, e.g.
	 * "a,b,," gives [a, b, , ].
	 */
	public static String[] split(String joined, String delimiter) {
		if (joined == null)
			return new String[] {};
		return joined.split(Pattern.quote(delimiter), -1);
	}

	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	public static boolean isEmptySequence(CharSequence text) {
		return text == null || text.length() == 0;
	}

	public static boolean equalsIgnoreCase(String a, String b) {
		if (a == null && b == null)
			return true;
		if (a == null || b == null)
			return false;
		return a.equalsIgnoreCase(b);
	}

	public static boolean equalsNullSafe(String a, String b) {
		if (a == null && b == null)
			return true;
		if (a == null || b == null)
			return false;
		return a.equals(b);
	}

	// lowercase

	public static String toLowerCase(String s) {
		if (s == null)
			return null;
		return s.toLowerCase();
	}

	// equals any

	public static boolean equalsAny(String value, String... items) {
		for (String item : items)
			if (equalsNullSafe(value, item))
				return true;
		return false;
	}

	// truncate

	public static String truncate(String s, int size) {
		if (s == null)
			return null;
		return s.substring(0, Math.min(size, s.length()));
	}

	public static String truncateBuilder(StringBuilder s, int size) {
		if (s == null)
			return null;
		return s.substring(0, Math.min(size, s.length()));
	}

	// startsWith

	public static boolean startsWithText(String s, String start) {
		if (s == null)
			return false;
		return s.startsWith(start);
	}

	public static boolean containsText(String s, String find) {
		if (s == null)
			return false;
		return s.contains(find);
	}
}
