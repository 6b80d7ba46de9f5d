package com.jalnetor;

/**
 * Layout resource ids.
 */
public final class Layouts {

    /** 0x7F030000 */
    public static final int about = 0x7F030000;

    /** 0x7F030001 */
    public static final int bottom_button_refresh = 0x7F030001;

    /** 0x7F030002 */
    public static final int bottom_default_printer = 0x7F030002;

    /** 0x7F030003 */
    public static final int bottom_done_ready_remove = 0x7F030003;

    /** 0x7F030004 */
    public static final int boxnet_account_info = 0x7F030004;

    /** 0x7F030005 */
    public static final int boxnet_logging = 0x7F030005;

    /** 0x7F030006 */
    public static final int browse_bottom = 0x7F030006;

    /** 0x7F030007 */
    public static final int browse_top = 0x7F030007;

    /** 0x7F030008 */
    public static final int connection_status = 0x7F030008;

    /** 0x7F030009 */
    public static final int dropbox_account_info = 0x7F030009;

    /** 0x7F03000A */
    public static final int dropbox_logging = 0x7F03000A;

    /** 0x7F03000B */
    public static final int error_activity = 0x7F03000B;

    /** 0x7F03000C */
    public static final int eula = 0x7F03000C;

    /** 0x7F03000D */
    public static final int fbrowse_listview_item = 0x7F03000D;

    /** 0x7F03000E */
    public static final int fbrowse_listview_main = 0x7F03000E;

    /** 0x7F03000F */
    public static final int gaccount_dialog_edit = 0x7F03000F;

    /** 0x7F030010 */
    public static final int gaccount_item = 0x7F030010;

    /** 0x7F030011 */
    public static final int gaccounts_list = 0x7F030011;

    /** 0x7F030012 */
    public static final int gdoc_browse_listview_main = 0x7F030012;

    /** 0x7F030013 */
    public static final int help_view = 0x7F030013;

    /** 0x7F030014 */
    public static final int jobs_list = 0x7F030014;

    /** 0x7F030015 */
    public static final int jobs_list_item = 0x7F030015;

    /** 0x7F030016 */
    public static final int logcat = 0x7F030016;

    /** 0x7F030017 */
    public static final int logcat_line = 0x7F030017;

    /** 0x7F030018 */
    public static final int logcat_tags_dialog = 0x7F030018;

    /** 0x7F030019 */
    public static final int logcat_tags_dialog_item = 0x7F030019;

    /** 0x7F03001A */
    public static final int logging_notification = 0x7F03001A;

    /** 0x7F03001B */
    public static final int main = 0x7F03001B;

    /** 0x7F03001C */
    public static final int not_logged_text = 0x7F03001C;

    /** 0x7F03001D */
    public static final int permissions_item = 0x7F03001D;

    /** 0x7F03001E */
    public static final int persmissions = 0x7F03001E;

    /** 0x7F03001F */
    public static final int printers_item = 0x7F03001F;

    /** 0x7F030020 */
    public static final int printers_item_invite = 0x7F030020;

    /** 0x7F030021 */
    public static final int printers_list = 0x7F030021;

    /** 0x7F030022 */
    public static final int release_notes = 0x7F030022;

    /** 0x7F030023 */
    public static final int sharebox = 0x7F030023;

    /** 0x7F030024 */
    public static final int toast = 0x7F030024;

    /** 0x7F030025 */
    public static final int top_select_account = 0x7F030025;
}
