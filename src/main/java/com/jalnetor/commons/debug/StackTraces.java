package com.jalnetor.commons.debug;

import java.util.ArrayList;
import java.util.List;

public class StackTraces {

	/**
	 * The caller's stack, innermost first, without Thread's own frames and the frames of the skipped
	 * classes; at most depth entries.
	 */
	public static ArrayList<StackTraceElement> getStackTrace(int depth, Class[] skip) {
		List<String> skipped = new ArrayList<String>();
		for (Class c : skip)
			skipped.add(c.getName());
		ArrayList<StackTraceElement> result = new ArrayList<StackTraceElement>();
		for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
			if (result.size() == depth)
				break;
			if (!e.getClassName().equals(Thread.class.getName()) && !skipped.contains(e.getClassName()))
				result.add(e);
		}
		return result;
	}
}
