/*
 * Mutable holder for one operation's outcome: its mode, success flag, a result object whose type
 * depends on the parser, and a message.
 */
package com.jalnetor.easyprint.cloudprint.state;

public class CloudResult {
	public int mode;
	public boolean success;
	public Object result;
	public String message;

	public CloudResult() {
		reset();
	}

	public final boolean isEmpty() {
		return result == null && !success;
	}

	/**
	 * mode is not reset, so a reused result keeps its operation.
	 */
	public final void reset() {
		success = false;
		result = null;
		message = null;
	}

	@Override
	public String toString() {
		return String.format("Mode: %d. Success: %b. Message: %s. Result: %s", mode, success, message, result);
	}
}
