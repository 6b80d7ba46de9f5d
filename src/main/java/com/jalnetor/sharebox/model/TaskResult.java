/*
 * Outcome of a task: a success flag, a mode number and an optional message, shown together by
 * toString.
 */
package com.jalnetor.sharebox.model;

public class TaskResult {

	public boolean success;
	public int mode;
	public String message;

	@Override
	public String toString() {
		return String.format("ShareBoxTaskResult: Mode: %d. Success: %b. Message: %s", mode, success, message);
	}
}
