package com.a.a;

/**
 * Stand-in for the Dropbox SDK's exception (shrunk name i).
 */
public class i extends Exception {
	public i(String message) {
		super(message);
	}
}
