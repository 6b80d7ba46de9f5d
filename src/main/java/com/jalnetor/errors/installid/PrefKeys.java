/*
 * Holds preference key names; the private constructor blocks instances.
 */
package com.jalnetor.errors.installid;

class PrefKeys {
	private PrefKeys() {
	}

	// Stored ID
	private static final String UUID_KEY = "uuid";
}
