/*
 * Declares one int constant, SmallCheckBox, with value 2131230720.
 */
package com.jalnetor.easyprint;

public final class StyleIds {
	public static final int SmallCheckBox=2131230720;
}
