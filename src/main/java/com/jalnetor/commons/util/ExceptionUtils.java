/*
 * Turns a throwable into a string by printing its stack trace into an in-memory StringWriter.
 */
package com.jalnetor.commons.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtils {

	/**
	 * The text printStackTrace writes, causes included.
	 */
	public static String toStackTrace(Throwable e) {
		StringWriter writer = new StringWriter();
		e.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
