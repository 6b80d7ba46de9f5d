/*
 * Declares 126 int constants sorted by name, whose values fill 2131361792 through 2131361917 with
 * each number used once. Because value order does not follow the names, no value can be worked out
 * from a neighbour's. Every field is static final with a literal, so it is a constant expression
 * that reading code holds directly, and a changed value only reaches that code after it is
 * rebuilt.
 */
package com.jalnetor.easyprint;

public final class ViewIds {
	public static final int accept=2131361835;
	public static final int auto_scroll=2131361863;
	public static final int bottom_done_button=2131361850;
	/**
	 * bottom_done_button is 2131361850, while bottom_done_button_ready_remove is 2131361796, far
	 * apart despite the adjacent names.
	 */
	public static final int bottom_done_button_ready_remove=2131361796;
	public static final int boxnet_account_getMaxUploadSize=2131361807;
	public static final int boxnet_account_getSpaceAmount=2131361805;
	public static final int boxnet_account_getSpaceUsed=2131361806;
	public static final int browse_files_stat=2131361810;
	public static final int browse_label_dirs=2131361813;
	public static final int browse_label_files=2131361811;
	public static final int browse_path=2131361820;
	public static final int browse_top_layout=2131361819;
	public static final int browser_bottom_layout=2131361809;
	/**
	 * ViewIds.button_refresh (2131361818) and StringIds.button_refresh (2131165310) share a name
	 * but not a value.
	 */
	public static final int button_refresh=2131361818;
	public static final int buttons=2131361834;
	public static final int cancel=2131361833;
	public static final int cancel_button=2131361866;
	public static final int checkbox=2131361867;
	public static final int connect=2131361824;
	public static final int copy=2131361832;
	public static final int decline=2131361836;
	public static final int default_printer_account=2131361797;
	public static final int default_printer_name=2131361798;
	public static final int dropbox_account_email=2131361802;
	public static final int dropbox_account_layout=2131361801;
	public static final int dropbox_account_name=2131361803;
	public static final int dropbox_account_quotaShared=2131361825;
	public static final int dropbox_account_uid=2131361804;
	public static final int dropbox_button_login=2131361828;
	public static final int dropbox_edit_password=2131361827;
	public static final int dropbox_edit_username=2131361826;
	public static final int error_message=2131361830;
	/**
	 * eula is 2131361838 here, but 2130903052 in LayoutIds and 2131034113 in RawIds.
	 */
	public static final int eula=2131361838;
	public static final int eula_button=2131361794;
	public static final int eula_header=2131361837;
	public static final int fbrowse_imageview_up=2131361822;
	public static final int fbrowse_item_checkbox_task=2131361846;
	public static final int fbrowse_item_imageview_type=2131361840;
	public static final int fbrowse_item_layout_task=2131361845;
	public static final int fbrowse_item_linear_layout=2131361839;
	public static final int fbrowse_item_textview_date=2131361843;
	public static final int fbrowse_item_textview_name=2131361841;
	public static final int fbrowse_item_textview_size=2131361842;
	public static final int fbrowse_item_textview_time=2131361844;
	public static final int fbrowse_layout_tasks=2131361815;
	public static final int fbrowse_task_button_print=2131361817;
	public static final int fbrowse_textview_dirs=2131361814;
	public static final int fbrowse_textview_files=2131361812;
	public static final int fbrowse_textview_path=2131361821;
	public static final int fbrowse_textview_tasks=2131361816;
	public static final int gaccount_item_name=2131361851;
	public static final int gaccount_item_remove=2131361852;
	public static final int gaccount_password=2131361849;
	public static final int gaccount_username=2131361848;
	public static final int gaccounts_button_add=2131361854;
	/**
	 * gaccounts_list_spinner holds 2131361909, far from the other gaccount entries between
	 * 2131361848 and 2131361854.
	 */
	public static final int gaccounts_list_spinner=2131361909;
	public static final int gaccounts_listview=2131361853;
	public static final int help_webview=2131361855;
	public static final int jobs_list_count=2131361857;
	public static final int jobs_list_filter_spinner=2131361856;
	public static final int jobs_list_item_date=2131361859;
	public static final int jobs_list_item_printername=2131361860;
	public static final int jobs_list_item_remove=2131361862;
	public static final int jobs_list_item_status=2131361861;
	public static final int jobs_list_item_title=2131361858;
	/**
	 * layout_main is 2131361800, while layout_main_print is 2131361868.
	 */
	public static final int layout_main=2131361800;
	public static final int layout_main_print=2131361868;
	public static final int list=2131361864;
	public static final int loginWebView=2131361808;
	/**
	 * The main_button values run gaccounts 2131361875, printers 2131361876, printjobs 2131361877,
	 * print 2131361878, gdoc 2131361879 and box 2131361880, so box is listed first but holds the
	 * highest value.
	 */
	public static final int main_button_box=2131361880;
	public static final int main_button_gaccounts=2131361875;
	public static final int main_button_gdoc=2131361879;
	public static final int main_button_print=2131361878;
	public static final int main_button_printers=2131361876;
	public static final int main_button_printjobs=2131361877;
	public static final int main_status_layout=2131361881;
	public static final int main_status_text=2131361882;
	/**
	 * The menu entries take the top of the range, 2131361910 to 2131361917, with menu_preference
	 * lowest and menu_account_info highest.
	 */
	public static final int menu_about=2131361911;
	public static final int menu_account_info=2131361917;
	public static final int menu_help=2131361912;
	public static final int menu_logging=2131361916;
	public static final int menu_preference=2131361910;
	public static final int menu_select_all_in_folder=2131361913;
	public static final int menu_select_clear_all=2131361915;
	public static final int menu_select_clear_all_in_folder=2131361914;
	public static final int next_button=2131361795;
	public static final int not_logged_layout=2131361883;
	public static final int not_logged_textview=2131361884;
	public static final int ok_button=2131361865;
	public static final int permissions_edittext=2131361892;
	public static final int permissions_item_email_textview=2131361885;
	public static final int permissions_item_remove_imageview=2131361888;
	public static final int permissions_item_status_textview=2131361887;
	public static final int permissions_item_user_textview=2131361886;
	public static final int permissions_listview=2131361890;
	public static final int permissions_printer_textview=2131361889;
	public static final int permissions_refresh_button=2131361891;
	public static final int permissions_share_button=2131361893;
	public static final int printers_invite_button_accept=2131361898;
	public static final int printers_invite_button_cancel=2131361902;
	public static final int printers_invite_textview_email=2131361900;
	public static final int printers_invite_textview_text=2131361901;
	public static final int printers_invite_textview_username=2131361899;
	public static final int printers_item_name=2131361894;
	public static final int printers_item_numprints=2131361895;
	public static final int printers_item_remove=2131361897;
	public static final int printers_item_share=2131361896;
	/**
	 * printers_item_status is 2131361799, outside the 2131361894 to 2131361897 run of the other
	 * printers_item entries.
	 */
	public static final int printers_item_status=2131361799;
	public static final int printers_list_count=2131361903;
	public static final int ptask_button_cancel=2131361873;
	public static final int ptask_button_print=2131361872;
	public static final int ptask_doc_name=2131361870;
	public static final int ptask_image_type=2131361869;
	public static final int ptask_size=2131361871;
	public static final int release_notes_button=2131361793;
	public static final int scrollView1=2131361874;
	public static final int selaccount_listview=2131361847;
	public static final int sharebox_main_listview_content=2131361905;
	public static final int sharebox_main_spinner_select_box=2131361904;
	public static final int submit=2131361831;
	public static final int text=2131361823;
	public static final int toast_imageview=2131361907;
	public static final int toast_layout_root=2131361906;
	public static final int toast_textview=2131361908;
	public static final int version=2131361829;
	/**
	 * web_view holds 2131361792, the lowest value in the class, even though it is declared last.
	 * release_notes_button follows at 2131361793.
	 */
	public static final int web_view=2131361792;
}
