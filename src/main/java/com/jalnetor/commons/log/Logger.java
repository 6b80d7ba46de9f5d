package com.jalnetor.commons.log;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Static log calls. A line reaches the sink registered for its tag; lines of other tags are dropped.
 * Errors always go to the Android log.
 */
public class Logger {

	private static final String DEFAULT_TAG = "EasyPrint";
	private static final Map<String, LogSink> sinks = new ConcurrentHashMap<String, LogSink>();

	public static void registerSink(LogSink sink, String[] tags) {
		for (String tag : tags) {
			sinks.put(tag, sink);
		}
	}

	public static boolean isEnabled(String tag) {
		return tag != null && sinks.containsKey(tag);
	}

	public static void log(String message, String tag) {
		LogSink sink = tag == null ? null : sinks.get(tag);
		if (sink != null) {
			sink.write(tag, String.valueOf(message));
		}
	}

	public static void log(String message) {
		log(message, DEFAULT_TAG);
	}

	public static void log(Throwable e) {
		Log.e(DEFAULT_TAG, String.valueOf(e.getMessage()), e);
	}

	public static void error(Throwable e) {
		log(e);
	}

	public static void logError(Throwable e) {
		log(e);
	}

	public static void logException(Throwable e) {
		log(e);
	}
}
