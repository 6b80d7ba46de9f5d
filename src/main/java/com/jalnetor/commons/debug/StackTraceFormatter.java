package com.jalnetor.commons.debug;

import java.util.ArrayList;

public class StackTraceFormatter {

	/**
	 * One "at ..." line per frame, as printStackTrace writes them.
	 */
	public static String format(ArrayList<StackTraceElement> stack) {
		StringBuilder sb = new StringBuilder();
		for (StackTraceElement e : stack)
			sb.append("\tat ").append(e).append('\n');
		return sb.toString();
	}
}
