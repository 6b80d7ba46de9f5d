package com.jalnetor;

/**
 * Color resource ids.
 */
public final class Colors {

    /** 0x7F060000 */
    public static final int blue = 0x7F060000;

    /** 0x7F060001 */
    public static final int semi_transparent = 0x7F060001;

    /** 0x7F060002 */
    public static final int my_background_light = 0x7F060002;

    /** 0x7F060003 */
    public static final int altering_color = 0x7F060003;

    /** 0x7F060004 */
    public static final int errorActivityTextColor = 0x7F060004;

    /** 0x7F060005 */
    public static final int status_text_background = 0x7F060005;

    /** 0x7F060006 */
    public static final int status_text_color = 0x7F060006;

    /** 0x7F060007 */
    public static final int printer_invite_background = 0x7F060007;
}
