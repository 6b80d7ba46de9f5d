/*
 * Holds the Millennial apid used when creating ad views.
 */
package com.jalnetor.ads;

public class MillennialSettings {

	public String apid; // Millennial

}
