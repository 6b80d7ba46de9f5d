package com.jalnetor.errors;

/**
 * What an error report holds: the error and its context, the device and the app.
 */
public class ErrorReport {
	public String protocol;
	public String domain;
	public String details;
	public String error;
	public String release;
	public String incremental;
	public String sdk;
	public String board;
	public String brand;
	public String model;
	public String uuid;
	public String version;
	public String packageName;
	public String locale;
}
