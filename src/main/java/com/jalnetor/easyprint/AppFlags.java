/*
 * Compile-time build switches: production mode is on and debug mode is off.
 */
package com.jalnetor.easyprint;

public class AppFlags {
	public static final boolean PRODUCTION_MODE = true;
	public static final boolean DEBUG_MODE = false;
}
