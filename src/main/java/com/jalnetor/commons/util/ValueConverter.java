/*
 * Converts dates and string lists to and from single strings. Dates become epoch milliseconds, and
 * lists become comma-joined Base64 items that stringToList splits and decodes back.
 */
package com.jalnetor.commons.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ValueConverter {

	public static String dateToString(Date date) {
		if (date == null)
			return null;
		// Epoch milliseconds as decimal text, e.g. the epoch itself gives "0".
		return date.getTime() + "";
	}

	public static Date stringToDate(String s) {
		if (s == null)
			return null;
		// Non-numeric text throws NumberFormatException.
		return new Date(Long.parseLong(s));
	}

	// Items are Base64-encoded so they can't contain the separator.
	public static String listToString(List<String> list) {
		// Null and empty lists both give null, which stringToList turns into an empty list.
		if (list == null || list.size() == 0)
			return null;
		String[] items = new String[list.size()];
		for (int i = 0; i < items.length; i++)
			items[i] = Base64Utils.encode(list.get(i));
		return StringUtils.joinArray(items, ",");
	}

	public static List<String> stringToList(String s) {
		if (s == null)
			return Collections.emptyList();
		String[] items = StringUtils.split(s, ",");
		for (int i = 0; i < items.length; i++)
			items[i] = Base64Utils.decode(items[i]);
		// Arrays.asList gives a fixed-size list, so add and remove throw.
		return Arrays.asList(items);
	}
}
