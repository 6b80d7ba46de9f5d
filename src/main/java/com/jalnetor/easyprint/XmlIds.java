/*
 * Declares a single int constant, preferences, equal to 2130968576.
 */
package com.jalnetor.easyprint;

public final class XmlIds {
	public static final int preferences=2130968576;
}
