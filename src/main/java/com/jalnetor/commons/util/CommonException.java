/*
 * Checked exception type with an optional message and no extra state.
 */
package com.jalnetor.commons.util;

public class CommonException extends Exception {

	private static final long serialVersionUID = 1;

	public CommonException() {
	}

	public CommonException(String s) {
		super(s);
	}
}
