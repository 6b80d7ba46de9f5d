package com.jalnetor;

/**
 * View and menu item ids.
 */
public final class Ids {

    /** 0x7F0A0000 */
    public static final int web_view = 0x7F0A0000;

    /** 0x7F0A0001 */
    public static final int release_notes_button = 0x7F0A0001;

    /** 0x7F0A0002 */
    public static final int eula_button = 0x7F0A0002;

    /** 0x7F0A0003 */
    public static final int next_button = 0x7F0A0003;

    /** 0x7F0A0004 */
    public static final int bottom_done_button_ready_remove = 0x7F0A0004;

    /** 0x7F0A0005 */
    public static final int default_printer_account = 0x7F0A0005;

    /** 0x7F0A0006 */
    public static final int default_printer_name = 0x7F0A0006;

    /** 0x7F0A0007 */
    public static final int printers_item_status = 0x7F0A0007;

    /** 0x7F0A0008 */
    public static final int layout_main = 0x7F0A0008;

    /** 0x7F0A0009 */
    public static final int dropbox_account_layout = 0x7F0A0009;

    /** 0x7F0A000A */
    public static final int dropbox_account_email = 0x7F0A000A;

    /** 0x7F0A000B */
    public static final int dropbox_account_name = 0x7F0A000B;

    /** 0x7F0A000C */
    public static final int dropbox_account_uid = 0x7F0A000C;

    /** 0x7F0A000D */
    public static final int boxnet_account_getSpaceAmount = 0x7F0A000D;

    /** 0x7F0A000E */
    public static final int boxnet_account_getSpaceUsed = 0x7F0A000E;

    /** 0x7F0A000F */
    public static final int boxnet_account_getMaxUploadSize = 0x7F0A000F;

    /** 0x7F0A0010 */
    public static final int loginWebView = 0x7F0A0010;

    /** 0x7F0A0011 */
    public static final int browser_bottom_layout = 0x7F0A0011;

    /** 0x7F0A0012 */
    public static final int browse_files_stat = 0x7F0A0012;

    /** 0x7F0A0013 */
    public static final int browse_label_files = 0x7F0A0013;

    /** 0x7F0A0014 */
    public static final int fbrowse_textview_files = 0x7F0A0014;

    /** 0x7F0A0015 */
    public static final int browse_label_dirs = 0x7F0A0015;

    /** 0x7F0A0016 */
    public static final int fbrowse_textview_dirs = 0x7F0A0016;

    /** 0x7F0A0017 */
    public static final int fbrowse_layout_tasks = 0x7F0A0017;

    /** 0x7F0A0018 */
    public static final int fbrowse_textview_tasks = 0x7F0A0018;

    /** 0x7F0A0019 */
    public static final int fbrowse_task_button_print = 0x7F0A0019;

    /** 0x7F0A001A */
    public static final int button_refresh = 0x7F0A001A;

    /** 0x7F0A001B */
    public static final int browse_top_layout = 0x7F0A001B;

    /** 0x7F0A001C */
    public static final int browse_path = 0x7F0A001C;

    /** 0x7F0A001D */
    public static final int fbrowse_textview_path = 0x7F0A001D;

    /** 0x7F0A001E */
    public static final int fbrowse_imageview_up = 0x7F0A001E;

    /** 0x7F0A001F */
    public static final int text = 0x7F0A001F;

    /** 0x7F0A0020 */
    public static final int connect = 0x7F0A0020;

    /** 0x7F0A0021 */
    public static final int dropbox_account_quotaShared = 0x7F0A0021;

    /** 0x7F0A0022 */
    public static final int dropbox_edit_username = 0x7F0A0022;

    /** 0x7F0A0023 */
    public static final int dropbox_edit_password = 0x7F0A0023;

    /** 0x7F0A0024 */
    public static final int dropbox_button_login = 0x7F0A0024;

    /** 0x7F0A0025 */
    public static final int version = 0x7F0A0025;

    /** 0x7F0A0026 */
    public static final int error_message = 0x7F0A0026;

    /** 0x7F0A0027 */
    public static final int submit = 0x7F0A0027;

    /** 0x7F0A0028 */
    public static final int copy = 0x7F0A0028;

    /** 0x7F0A0029 */
    public static final int cancel = 0x7F0A0029;

    /** 0x7F0A002A */
    public static final int buttons = 0x7F0A002A;

    /** 0x7F0A002B */
    public static final int accept = 0x7F0A002B;

    /** 0x7F0A002C */
    public static final int decline = 0x7F0A002C;

    /** 0x7F0A002D */
    public static final int eula_header = 0x7F0A002D;

    /** 0x7F0A002E */
    public static final int eula = 0x7F0A002E;

    /** 0x7F0A002F */
    public static final int fbrowse_item_linear_layout = 0x7F0A002F;

    /** 0x7F0A0030 */
    public static final int fbrowse_item_imageview_type = 0x7F0A0030;

    /** 0x7F0A0031 */
    public static final int fbrowse_item_textview_name = 0x7F0A0031;

    /** 0x7F0A0032 */
    public static final int fbrowse_item_textview_size = 0x7F0A0032;

    /** 0x7F0A0033 */
    public static final int fbrowse_item_textview_date = 0x7F0A0033;

    /** 0x7F0A0034 */
    public static final int fbrowse_item_textview_time = 0x7F0A0034;

    /** 0x7F0A0035 */
    public static final int fbrowse_item_layout_task = 0x7F0A0035;

    /** 0x7F0A0036 */
    public static final int fbrowse_item_checkbox_task = 0x7F0A0036;

    /** 0x7F0A0037 */
    public static final int selaccount_listview = 0x7F0A0037;

    /** 0x7F0A0038 */
    public static final int gaccount_username = 0x7F0A0038;

    /** 0x7F0A0039 */
    public static final int gaccount_password = 0x7F0A0039;

    /** 0x7F0A003A */
    public static final int bottom_done_button = 0x7F0A003A;

    /** 0x7F0A003B */
    public static final int gaccount_item_name = 0x7F0A003B;

    /** 0x7F0A003C */
    public static final int gaccount_item_remove = 0x7F0A003C;

    /** 0x7F0A003D */
    public static final int gaccounts_listview = 0x7F0A003D;

    /** 0x7F0A003E */
    public static final int gaccounts_button_add = 0x7F0A003E;

    /** 0x7F0A003F */
    public static final int help_webview = 0x7F0A003F;

    /** 0x7F0A0040 */
    public static final int jobs_list_filter_spinner = 0x7F0A0040;

    /** 0x7F0A0041 */
    public static final int jobs_list_count = 0x7F0A0041;

    /** 0x7F0A0042 */
    public static final int jobs_list_item_title = 0x7F0A0042;

    /** 0x7F0A0043 */
    public static final int jobs_list_item_date = 0x7F0A0043;

    /** 0x7F0A0044 */
    public static final int jobs_list_item_printername = 0x7F0A0044;

    /** 0x7F0A0045 */
    public static final int jobs_list_item_status = 0x7F0A0045;

    /** 0x7F0A0046 */
    public static final int jobs_list_item_remove = 0x7F0A0046;

    /** 0x7F0A0047 */
    public static final int auto_scroll = 0x7F0A0047;

    /** 0x7F0A0048 */
    public static final int list = 0x7F0A0048;

    /** 0x7F0A0049 */
    public static final int ok_button = 0x7F0A0049;

    /** 0x7F0A004A */
    public static final int cancel_button = 0x7F0A004A;

    /** 0x7F0A004B */
    public static final int checkbox = 0x7F0A004B;

    /** 0x7F0A004C */
    public static final int layout_main_print = 0x7F0A004C;

    /** 0x7F0A004D */
    public static final int ptask_image_type = 0x7F0A004D;

    /** 0x7F0A004E */
    public static final int ptask_doc_name = 0x7F0A004E;

    /** 0x7F0A004F */
    public static final int ptask_size = 0x7F0A004F;

    /** 0x7F0A0050 */
    public static final int ptask_button_print = 0x7F0A0050;

    /** 0x7F0A0051 */
    public static final int ptask_button_cancel = 0x7F0A0051;

    /** 0x7F0A0052 */
    public static final int scrollView1 = 0x7F0A0052;

    /** 0x7F0A0053 */
    public static final int main_button_gaccounts = 0x7F0A0053;

    /** 0x7F0A0054 */
    public static final int main_button_printers = 0x7F0A0054;

    /** 0x7F0A0055 */
    public static final int main_button_printjobs = 0x7F0A0055;

    /** 0x7F0A0056 */
    public static final int main_button_print = 0x7F0A0056;

    /** 0x7F0A0057 */
    public static final int main_button_gdoc = 0x7F0A0057;

    /** 0x7F0A0058 */
    public static final int main_button_box = 0x7F0A0058;

    /** 0x7F0A0059 */
    public static final int main_status_layout = 0x7F0A0059;

    /** 0x7F0A005A */
    public static final int main_status_text = 0x7F0A005A;

    /** 0x7F0A005B */
    public static final int not_logged_layout = 0x7F0A005B;

    /** 0x7F0A005C */
    public static final int not_logged_textview = 0x7F0A005C;

    /** 0x7F0A005D */
    public static final int permissions_item_email_textview = 0x7F0A005D;

    /** 0x7F0A005E */
    public static final int permissions_item_user_textview = 0x7F0A005E;

    /** 0x7F0A005F */
    public static final int permissions_item_status_textview = 0x7F0A005F;

    /** 0x7F0A0060 */
    public static final int permissions_item_remove_imageview = 0x7F0A0060;

    /** 0x7F0A0061 */
    public static final int permissions_printer_textview = 0x7F0A0061;

    /** 0x7F0A0062 */
    public static final int permissions_listview = 0x7F0A0062;

    /** 0x7F0A0063 */
    public static final int permissions_refresh_button = 0x7F0A0063;

    /** 0x7F0A0064 */
    public static final int permissions_edittext = 0x7F0A0064;

    /** 0x7F0A0065 */
    public static final int permissions_share_button = 0x7F0A0065;

    /** 0x7F0A0066 */
    public static final int printers_item_name = 0x7F0A0066;

    /** 0x7F0A0067 */
    public static final int printers_item_numprints = 0x7F0A0067;

    /** 0x7F0A0068 */
    public static final int printers_item_share = 0x7F0A0068;

    /** 0x7F0A0069 */
    public static final int printers_item_remove = 0x7F0A0069;

    /** 0x7F0A006A */
    public static final int printers_invite_button_accept = 0x7F0A006A;

    /** 0x7F0A006B */
    public static final int printers_invite_textview_username = 0x7F0A006B;

    /** 0x7F0A006C */
    public static final int printers_invite_textview_email = 0x7F0A006C;

    /** 0x7F0A006D */
    public static final int printers_invite_textview_text = 0x7F0A006D;

    /** 0x7F0A006E */
    public static final int printers_invite_button_cancel = 0x7F0A006E;

    /** 0x7F0A006F */
    public static final int printers_list_count = 0x7F0A006F;

    /** 0x7F0A0070 */
    public static final int sharebox_main_spinner_select_box = 0x7F0A0070;

    /** 0x7F0A0071 */
    public static final int sharebox_main_listview_content = 0x7F0A0071;

    /** 0x7F0A0072 */
    public static final int toast_layout_root = 0x7F0A0072;

    /** 0x7F0A0073 */
    public static final int toast_imageview = 0x7F0A0073;

    /** 0x7F0A0074 */
    public static final int toast_textview = 0x7F0A0074;

    /** 0x7F0A0075 */
    public static final int gaccounts_list_spinner = 0x7F0A0075;

    /** 0x7F0A0076 */
    public static final int menu_preference = 0x7F0A0076;

    /** 0x7F0A0077 */
    public static final int menu_about = 0x7F0A0077;

    /** 0x7F0A0078 */
    public static final int menu_help = 0x7F0A0078;

    /** 0x7F0A0079 */
    public static final int menu_select_all_in_folder = 0x7F0A0079;

    /** 0x7F0A007A */
    public static final int menu_select_clear_all_in_folder = 0x7F0A007A;

    /** 0x7F0A007B */
    public static final int menu_select_clear_all = 0x7F0A007B;

    /** 0x7F0A007C */
    public static final int menu_logging = 0x7F0A007C;

    /** 0x7F0A007D */
    public static final int menu_account_info = 0x7F0A007D;
}
