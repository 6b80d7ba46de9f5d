package com.jalnetor;

/**
 * Drawable resource ids.
 */
public final class Drawables {

    /** 0x7F020000 */
    public static final int background_default_printer = 0x7F020000;

    /** 0x7F020001 */
    public static final int background_filter = 0x7F020001;

    /** 0x7F020002 */
    public static final int background_toast = 0x7F020002;

    /** 0x7F020003 */
    public static final int browse_clear_all = 0x7F020003;

    /** 0x7F020004 */
    public static final int browse_clear_in_folder = 0x7F020004;

    /** 0x7F020005 */
    public static final int browse_select_all_folder = 0x7F020005;

    /** 0x7F020006 */
    public static final int dialog_ask = 0x7F020006;

    /** 0x7F020007 */
    public static final int dialog_error = 0x7F020007;

    /** 0x7F020008 */
    public static final int dialog_info = 0x7F020008;

    /** 0x7F020009 */
    public static final int dialog_warning = 0x7F020009;

    /** 0x7F02000A */
    public static final int fbrowse_folder_up = 0x7F02000A;

    /** 0x7F02000B */
    public static final int fbrowse_folder_up_disabled = 0x7F02000B;

    /** 0x7F02000C */
    public static final int fbrowse_type_audio = 0x7F02000C;

    /** 0x7F02000D */
    public static final int fbrowse_type_excel = 0x7F02000D;

    /** 0x7F02000E */
    public static final int fbrowse_type_folder = 0x7F02000E;

    /** 0x7F02000F */
    public static final int fbrowse_type_html = 0x7F02000F;

    /** 0x7F020010 */
    public static final int fbrowse_type_image = 0x7F020010;

    /** 0x7F020011 */
    public static final int fbrowse_type_pack = 0x7F020011;

    /** 0x7F020012 */
    public static final int fbrowse_type_pdf = 0x7F020012;

    /** 0x7F020013 */
    public static final int fbrowse_type_powerpoint = 0x7F020013;

    /** 0x7F020014 */
    public static final int fbrowse_type_text = 0x7F020014;

    /** 0x7F020015 */
    public static final int fbrowse_type_unknown = 0x7F020015;

    /** 0x7F020016 */
    public static final int fbrowse_type_video = 0x7F020016;

    /** 0x7F020017 */
    public static final int fbrowse_type_word = 0x7F020017;

    /** 0x7F020018 */
    public static final int gdocs_collection = 0x7F020018;

    /** 0x7F020019 */
    public static final int gdocs_document = 0x7F020019;

    /** 0x7F02001A */
    public static final int gdocs_drawing = 0x7F02001A;

    /** 0x7F02001B */
    public static final int gdocs_form = 0x7F02001B;

    /** 0x7F02001C */
    public static final int gdocs_main = 0x7F02001C;

    /** 0x7F02001D */
    public static final int gdocs_presentation = 0x7F02001D;

    /** 0x7F02001E */
    public static final int gdocs_spreadsheet = 0x7F02001E;

    /** 0x7F02001F */
    public static final int google_icon = 0x7F02001F;

    /** 0x7F020020 */
    public static final int icon = 0x7F020020;

    /** 0x7F020021 */
    public static final int item_remove = 0x7F020021;

    /** 0x7F020022 */
    public static final int logging_pause = 0x7F020022;

    /** 0x7F020023 */
    public static final int logging_play = 0x7F020023;

    /** 0x7F020024 */
    public static final int preferences = 0x7F020024;

    /** 0x7F020025 */
    public static final int print_document = 0x7F020025;

    /** 0x7F020026 */
    public static final int print_jobs = 0x7F020026;

    /** 0x7F020027 */
    public static final int print_storage = 0x7F020027;

    /** 0x7F020028 */
    public static final int printer = 0x7F020028;

    /** 0x7F020029 */
    public static final int printer_share = 0x7F020029;

    /** 0x7F02002A */
    public static final int small_checkbox = 0x7F02002A;

    /** 0x7F02002B */
    public static final int small_checkbox_checked = 0x7F02002B;

    /** 0x7F02002C */
    public static final int small_checkbox_unchecked = 0x7F02002C;

    /** 0x7F02002D */
    public static final int small_checkbox_unchecked_light = 0x7F02002D;

    /** 0x7F02002E */
    public static final int storage_account = 0x7F02002E;

    /** 0x7F02002F */
    public static final int storage_logging = 0x7F02002F;

    /** 0x7F020030 */
    public static final int background_semi_transparent = 0x7F020030;
}
