/*
 * Declares thirty-eight int constants whose values rise by one, from 2130903040 for about to
 * 2130903077 for top_select_account, in the same order as the alphabetical names. Each field is
 * static final with a literal value, so it is a constant expression: code that reads it holds the
 * number itself and sees a changed value only after that code is rebuilt. The class has no methods
 * or state.
 */
package com.jalnetor.easyprint;

public final class LayoutIds {
	public static final int about=2130903040;
	public static final int bottom_button_refresh=2130903041;
	public static final int bottom_default_printer=2130903042;
	public static final int bottom_done_ready_remove=2130903043;
	public static final int boxnet_account_info=2130903044;
	public static final int boxnet_logging=2130903045;
	public static final int browse_bottom=2130903046;
	public static final int browse_top=2130903047;
	public static final int connection_status=2130903048;
	public static final int dropbox_account_info=2130903049;
	public static final int dropbox_logging=2130903050;
	public static final int error_activity=2130903051;
	/**
	 * eula is 2130903052 here, while RawIds.eula is 2131034113.
	 */
	public static final int eula=2130903052;
	public static final int fbrowse_listview_item=2130903053;
	public static final int fbrowse_listview_main=2130903054;
	public static final int gaccount_dialog_edit=2130903055;
	public static final int gaccount_item=2130903056;
	public static final int gaccounts_list=2130903057;
	public static final int gdoc_browse_listview_main=2130903058;
	public static final int help_view=2130903059;
	public static final int jobs_list=2130903060;
	public static final int jobs_list_item=2130903061;
	public static final int logcat=2130903062;
	public static final int logcat_line=2130903063;
	public static final int logcat_tags_dialog=2130903064;
	public static final int logcat_tags_dialog_item=2130903065;
	public static final int logging_notification=2130903066;
	public static final int main=2130903067;
	public static final int not_logged_text=2130903068;
	public static final int permissions_item=2130903069;
	public static final int persmissions=2130903070;
	public static final int printers_item=2130903071;
	public static final int printers_item_invite=2130903072;
	public static final int printers_list=2130903073;
	/**
	 * release_notes is 2130903074 here, while RawIds.release_notes is 2131034114 and
	 * StringIds.release_notes is 2131165184, so same-named constants from different classes cannot
	 * be swapped for each other.
	 */
	public static final int release_notes=2130903074;
	public static final int sharebox=2130903075;
	public static final int toast=2130903076;
	public static final int top_select_account=2130903077;
}
