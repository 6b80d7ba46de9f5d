/*
 * Mirrors eight R.color resource ids as same-named int constants in one final class, so callers
 * can refer to these colors through ColorIds; each value is exactly the generated id.
 */
package com.jalnetor.easyprint;

public final class ColorIds {
	public static final int blue = R.color.blue;
	public static final int semi_transparent = R.color.semi_transparent;
	public static final int my_background_light = R.color.my_background_light;
	public static final int altering_color = R.color.altering_color;
	public static final int errorActivityTextColor = R.color.errorActivityTextColor;
	public static final int status_text_background = R.color.status_text_background;
	public static final int status_text_color = R.color.status_text_color;
	public static final int printer_invite_background = R.color.printer_invite_background;
}
