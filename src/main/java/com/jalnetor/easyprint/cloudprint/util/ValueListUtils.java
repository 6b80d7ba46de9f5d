/*
 * Builds a new list holding copy() of each element; every element must implement Copyable or
 * iteration fails, and a null list gives an empty one.
 */
package com.jalnetor.easyprint.cloudprint.util;

import com.jalnetor.easyprint.cloudprint.callback.Copyable;

import java.util.ArrayList;
import java.util.List;

public class ValueListUtils {

	public static <T> List<T> extractValues(List<T> list) {
		List<T> newList = new ArrayList<T>();
		if (list != null)
			for (Copyable value : (List<Copyable>) (List<?>) list) {
				newList.add((T) value.copy());
			}
		return newList;
	}
}
