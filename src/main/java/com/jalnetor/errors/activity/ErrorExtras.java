/*
 * Holds the four string extras read by ErrorActivity; any of them may be null.
 */
package com.jalnetor.errors.activity;

class ErrorExtras {
	public String protocol;
	public String domain;
	public String details;
	public String error;
}
