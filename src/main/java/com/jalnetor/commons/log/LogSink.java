package com.jalnetor.commons.log;

import android.util.Log;

/**
 * Writes log lines to the Android log.
 */
public class LogSink {

	public void write(String tag, String message) {
		Log.i(tag, message);
	}
}
