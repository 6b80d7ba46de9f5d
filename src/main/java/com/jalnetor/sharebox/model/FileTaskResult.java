/*
 * A TaskResult that also carries a file name, appended to the parent's text.
 */
package com.jalnetor.sharebox.model;

public class FileTaskResult extends TaskResult {

	public String fileName;

	@Override
	public String toString() {
		return String.format("%s. File: %s", super.toString(), fileName);
	}
}
