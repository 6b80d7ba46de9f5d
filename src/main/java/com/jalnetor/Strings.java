package com.jalnetor;

/**
 * String resource ids.
 */
public final class Strings {

    /** 0x7F070000 */
    public static final int release_notes = 0x7F070000;

    /** 0x7F070001 */
    public static final int read_the_eula = 0x7F070001;

    /** 0x7F070002 */
    public static final int next = 0x7F070002;

    /** 0x7F070003 */
    public static final int end_user_license_agreement = 0x7F070003;

    /** 0x7F070004 */
    public static final int eula_accept = 0x7F070004;

    /** 0x7F070005 */
    public static final int eula_decline = 0x7F070005;

    /** 0x7F070006 */
    public static final int eula_header = 0x7F070006;

    /** 0x7F070007 */
    public static final int error_report = 0x7F070007;

    /** 0x7F070008 */
    public static final int about_action = 0x7F070008;

    /** 0x7F070009 */
    public static final int app_name = 0x7F070009;

    /** 0x7F07000A */
    public static final int title_activity_gaccounts = 0x7F07000A;

    /** 0x7F07000B */
    public static final int title_activity_printers = 0x7F07000B;

    /** 0x7F07000C */
    public static final int title_activity_print = 0x7F07000C;

    /** 0x7F07000D */
    public static final int title_activity_print_gdocs = 0x7F07000D;

    /** 0x7F07000E */
    public static final int title_activity_jobs = 0x7F07000E;

    /** 0x7F07000F */
    public static final int title_activity_preferences = 0x7F07000F;

    /** 0x7F070010 */
    public static final int title_activity_fbrowse = 0x7F070010;

    /** 0x7F070011 */
    public static final int title_activity_permissions = 0x7F070011;

    /** 0x7F070012 */
    public static final int title_activity_sharebox = 0x7F070012;

    /** 0x7F070013 */
    public static final int title_activity_dropbox_login = 0x7F070013;

    /** 0x7F070014 */
    public static final int title_activity_boxnet_login = 0x7F070014;

    /** 0x7F070015 */
    public static final int title_activity_dropbox_account_info = 0x7F070015;

    /** 0x7F070016 */
    public static final int title_activity_boxnet_account_info = 0x7F070016;

    /** 0x7F070017 */
    public static final int gaccount_username = 0x7F070017;

    /** 0x7F070018 */
    public static final int gaccount_password = 0x7F070018;

    /** 0x7F070019 */
    public static final int gaccount_list_spinner = 0x7F070019;

    /** 0x7F07001A */
    public static final int gaccounts_button_add = 0x7F07001A;

    /** 0x7F07001B */
    public static final int gaccounts_button_clear = 0x7F07001B;

    /** 0x7F07001C */
    public static final int gaccounts_login_incorrect = 0x7F07001C;

    /** 0x7F07001D */
    public static final int gaccounts_login_blank = 0x7F07001D;

    /** 0x7F07001E */
    public static final int gaccounts_remove = 0x7F07001E;

    /** 0x7F07001F */
    public static final int gaccounts_toast_sign = 0x7F07001F;

    /** 0x7F070020 */
    public static final int default_printer_label = 0x7F070020;

    /** 0x7F070021 */
    public static final int printers_list_label = 0x7F070021;

    /** 0x7F070022 */
    public static final int printers_list_label_fmt = 0x7F070022;

    /** 0x7F070023 */
    public static final int printers_list_item_numprint_fmt = 0x7F070023;

    /** 0x7F070024 */
    public static final int printers_list_remove = 0x7F070024;

    /** 0x7F070025 */
    public static final int printers_default_removed = 0x7F070025;

    /** 0x7F070026 */
    public static final int printers_toast_get = 0x7F070026;

    /** 0x7F070027 */
    public static final int printers_toast_remove = 0x7F070027;

    /** 0x7F070028 */
    public static final int printers_toast_invite_accept = 0x7F070028;

    /** 0x7F070029 */
    public static final int printers_toast_invite_cancel = 0x7F070029;

    /** 0x7F07002A */
    public static final int printers_invite_accept = 0x7F07002A;

    /** 0x7F07002B */
    public static final int printers_invite_cancel = 0x7F07002B;

    /** 0x7F07002C */
    public static final int printers_invite_text = 0x7F07002C;

    /** 0x7F07002D */
    public static final int printers_def_none = 0x7F07002D;

    /** 0x7F07002E */
    public static final int printers_def_loaded = 0x7F07002E;

    /** 0x7F07002F */
    public static final int printers_status_ready = 0x7F07002F;

    /** 0x7F070030 */
    public static final int printers_status_warning = 0x7F070030;

    /** 0x7F070031 */
    public static final int printers_status_unknown = 0x7F070031;

    /** 0x7F070032 */
    public static final int print_try_without_login = 0x7F070032;

    /** 0x7F070033 */
    public static final int print_toast_send = 0x7F070033;

    /** 0x7F070034 */
    public static final int print_select_printer = 0x7F070034;

    /** 0x7F070035 */
    public static final int print_ext_viewer_title = 0x7F070035;

    /** 0x7F070036 */
    public static final int jobs_list_label = 0x7F070036;

    /** 0x7F070037 */
    public static final int jobs_list_label_fmt = 0x7F070037;

    /** 0x7F070038 */
    public static final int jobs_list_remove = 0x7F070038;

    /** 0x7F070039 */
    public static final int jobs_toast_get = 0x7F070039;

    /** 0x7F07003A */
    public static final int jobs_toast_remove = 0x7F07003A;

    /** 0x7F07003B */
    public static final int jobs_list_filter = 0x7F07003B;

    /** 0x7F07003C */
    public static final int jobs_list_filter_all = 0x7F07003C;

    /** 0x7F07003D */
    public static final int jobs_list_filter_non = 0x7F07003D;

    /** 0x7F07003E */
    public static final int jobs_status_done = 0x7F07003E;

    /** 0x7F07003F */
    public static final int jobs_status_queued = 0x7F07003F;

    /** 0x7F070040 */
    public static final int jobs_status_error = 0x7F070040;

    /** 0x7F070041 */
    public static final int jobs_status_inprogress = 0x7F070041;

    /** 0x7F070042 */
    public static final int jobs_status_sending = 0x7F070042;

    /** 0x7F070043 */
    public static final int jobs_status_exec = 0x7F070043;

    /** 0x7F070044 */
    public static final int http_unknown_host = 0x7F070044;

    /** 0x7F070045 */
    public static final int http_unknown_timeout = 0x7F070045;

    /** 0x7F070046 */
    public static final int http_printer_shared_remove = 0x7F070046;

    /** 0x7F070047 */
    public static final int http_printer_remove = 0x7F070047;

    /** 0x7F070048 */
    public static final int http_printer_unknown = 0x7F070048;

    /** 0x7F070049 */
    public static final int http_account_not_auth = 0x7F070049;

    /** 0x7F07004A */
    public static final int http_job_remove = 0x7F07004A;

    /** 0x7F07004B */
    public static final int http_job_added = 0x7F07004B;

    /** 0x7F07004C */
    public static final int http_job_unknown = 0x7F07004C;

    /** 0x7F07004D */
    public static final int http_error_req_param = 0x7F07004D;

    /** 0x7F07004E */
    public static final int http_printer_invite_accept = 0x7F07004E;

    /** 0x7F07004F */
    public static final int http_printer_invite_cancel = 0x7F07004F;

    /** 0x7F070050 */
    public static final int http_printer_share = 0x7F070050;

    /** 0x7F070051 */
    public static final int main_button_gaccounts = 0x7F070051;

    /** 0x7F070052 */
    public static final int main_button_printers = 0x7F070052;

    /** 0x7F070053 */
    public static final int main_button_print = 0x7F070053;

    /** 0x7F070054 */
    public static final int main_button_jobs = 0x7F070054;

    /** 0x7F070055 */
    public static final int main_button_gdoc = 0x7F070055;

    /** 0x7F070056 */
    public static final int main_button_box = 0x7F070056;

    /** 0x7F070057 */
    public static final int fbrowse_label_path = 0x7F070057;

    /** 0x7F070058 */
    public static final int fbrowse_label_files = 0x7F070058;

    /** 0x7F070059 */
    public static final int fbrowse_label_dirs = 0x7F070059;

    /** 0x7F07005A */
    public static final int fbrowse_label_tasks = 0x7F07005A;

    /** 0x7F07005B */
    public static final int fbrowse_show_file_error = 0x7F07005B;

    /** 0x7F07005C */
    public static final int fbrowse_show_file_select_all_in_folder = 0x7F07005C;

    /** 0x7F07005D */
    public static final int fbrowse_show_file_select_clear_all_in_folder = 0x7F07005D;

    /** 0x7F07005E */
    public static final int fbrowse_show_file_selection = 0x7F07005E;

    /** 0x7F07005F */
    public static final int fbrowse_show_file_select_clear_all = 0x7F07005F;

    /** 0x7F070060 */
    public static final int ptask_label_size = 0x7F070060;

    /** 0x7F070061 */
    public static final int ptask_button_print = 0x7F070061;

    /** 0x7F070062 */
    public static final int ptask_msg_uri_error = 0x7F070062;

    /** 0x7F070063 */
    public static final int permissions_printer = 0x7F070063;

    /** 0x7F070064 */
    public static final int permissions_label = 0x7F070064;

    /** 0x7F070065 */
    public static final int permissions_label2 = 0x7F070065;

    /** 0x7F070066 */
    public static final int permissions_share_nothing = 0x7F070066;

    /** 0x7F070067 */
    public static final int permissions_share_block = 0x7F070067;

    /** 0x7F070068 */
    public static final int permissions_share = 0x7F070068;

    /** 0x7F070069 */
    public static final int permissions__remove = 0x7F070069;

    /** 0x7F07006A */
    public static final int permissions_owner = 0x7F07006A;

    /** 0x7F07006B */
    public static final int permissions_can_print = 0x7F07006B;

    /** 0x7F07006C */
    public static final int permissions_toast = 0x7F07006C;

    /** 0x7F07006D */
    public static final int permissions_toast_unshare = 0x7F07006D;

    /** 0x7F07006E */
    public static final int permissions_toast_share = 0x7F07006E;

    /** 0x7F07006F */
    public static final int gdocs_toast_read = 0x7F07006F;

    /** 0x7F070070 */
    public static final int gdocs_label_collections = 0x7F070070;

    /** 0x7F070071 */
    public static final int gdocs_label_documents = 0x7F070071;

    /** 0x7F070072 */
    public static final int gdocs_name = 0x7F070072;

    /** 0x7F070073 */
    public static final int dialogs_ok = 0x7F070073;

    /** 0x7F070074 */
    public static final int dialogs_cancel = 0x7F070074;

    /** 0x7F070075 */
    public static final int dialogs_prepare = 0x7F070075;

    /** 0x7F070076 */
    public static final int pref_checkbox_print_internal_viewer_title = 0x7F070076;

    /** 0x7F070077 */
    public static final int pref_checkbox_print_internal_viewer_summary = 0x7F070077;

    /** 0x7F070078 */
    public static final int pref_checkbox_print_send_confirm_title = 0x7F070078;

    /** 0x7F070079 */
    public static final int pref_checkbox_print_send_confirm_summary = 0x7F070079;

    /** 0x7F07007A */
    public static final int menu_about = 0x7F07007A;

    /** 0x7F07007B */
    public static final int menu_help = 0x7F07007B;

    /** 0x7F07007C */
    public static final int button_login = 0x7F07007C;

    /** 0x7F07007D */
    public static final int button_done = 0x7F07007D;

    /** 0x7F07007E */
    public static final int button_refresh = 0x7F07007E;

    /** 0x7F07007F */
    public static final int status_print = 0x7F07007F;

    /** 0x7F070080 */
    public static final int status_remove_job = 0x7F070080;

    /** 0x7F070081 */
    public static final int sharebox_email = 0x7F070081;

    /** 0x7F070082 */
    public static final int sharebox_login_incorrect = 0x7F070082;

    /** 0x7F070083 */
    public static final int sharebox_pwd_short = 0x7F070083;

    /** 0x7F070084 */
    public static final int sharebox_main_textview_select = 0x7F070084;

    /** 0x7F070085 */
    public static final int sharebox_main_button_login = 0x7F070085;

    /** 0x7F070086 */
    public static final int sharebox_main_button_logout = 0x7F070086;

    /** 0x7F070087 */
    public static final int sharebox_main_textview_notlogged = 0x7F070087;

    /** 0x7F070088 */
    public static final int sharebox_main_textview_account_name = 0x7F070088;

    /** 0x7F070089 */
    public static final int sharebox_main_textview_account_uid = 0x7F070089;

    /** 0x7F07008A */
    public static final int sharebox_main_account_info = 0x7F07008A;

    /** 0x7F07008B */
    public static final int sharebox_toast_get_content = 0x7F07008B;

    /** 0x7F07008C */
    public static final int sharebox_main_spinner_nochoice = 0x7F07008C;

    /** 0x7F07008D */
    public static final int sharebox_toast_download_file = 0x7F07008D;

    /** 0x7F07008E */
    public static final int sharebox_main_download_file_large = 0x7F07008E;

    /** 0x7F07008F */
    public static final int sharebox_main_download_card_not_preset = 0x7F07008F;

    /** 0x7F070090 */
    public static final int sharebox_main_download_card_not_space = 0x7F070090;

    /** 0x7F070091 */
    public static final int dropbox_toast_logging = 0x7F070091;

    /** 0x7F070092 */
    public static final int dropbox_toast_get_account = 0x7F070092;

    /** 0x7F070093 */
    public static final int dropbox_main_textview_account_quota_shared = 0x7F070093;

    /** 0x7F070094 */
    public static final int boxnet_textview_logging = 0x7F070094;

    /** 0x7F070095 */
    public static final int boxnet_toast_logging_error = 0x7F070095;

    /** 0x7F070096 */
    public static final int boxnet_toast_check_api = 0x7F070096;

    /** 0x7F070097 */
    public static final int boxnet_toast_get_account = 0x7F070097;

    /** 0x7F070098 */
    public static final int boxnet_main_textview_account_getSpaceAmount = 0x7F070098;

    /** 0x7F070099 */
    public static final int boxnet_main_textview_account_getSpaceUsed = 0x7F070099;

    /** 0x7F07009A */
    public static final int boxnet_main_textview_account_getMaxUploadSize = 0x7F07009A;

    /** 0x7F07009B */
    public static final int boxnet_get_content_error = 0x7F07009B;

    /** 0x7F07009C */
    public static final int boxnet_toast_download_fail = 0x7F07009C;

    /** 0x7F07009D */
    public static final int boxnet_toast_download_permission_error = 0x7F07009D;

    /** 0x7F07009E */
    public static final int format_bytes_G = 0x7F07009E;

    /** 0x7F07009F */
    public static final int format_bytes_M = 0x7F07009F;

    /** 0x7F0700A0 */
    public static final int format_bytes_K = 0x7F0700A0;

    /** 0x7F0700A1 */
    public static final int format_bytes_b = 0x7F0700A1;

    /** 0x7F0700A2 */
    public static final int data_not_loaded = 0x7F0700A2;
}
