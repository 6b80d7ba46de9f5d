/*
 * Mirrors R.drawable resource ids as same-named int constants, so code can refer to images through
 * one class. The ids fall into groups by prefix: backgrounds, browse actions, dialog icons,
 * file-browser navigation and type icons, gdocs icons, logging controls, checkbox states and
 * storage icons. EasyPrintApp passes the four dialog_ constants to DialogHelper.configure.
 */
package com.jalnetor.easyprint;

public final class DrawableIds {
	/**
	 * Background drawables; background_semi_transparent belongs to this group but is declared last
	 * in the class.
	 */
	public static final int background_default_printer = R.drawable.background_default_printer;
	public static final int background_filter = R.drawable.background_filter;
	public static final int background_toast = R.drawable.background_toast;
	/**
	 * Browse actions for clearing everything, clearing within a folder and selecting all in a
	 * folder.
	 */
	public static final int browse_clear_all = R.drawable.browse_clear_all;
	public static final int browse_clear_in_folder = R.drawable.browse_clear_in_folder;
	public static final int browse_select_all_folder = R.drawable.browse_select_all_folder;
	/**
	 * EasyPrintApp passes these to DialogHelper.configure in the order warning, error, info, ask,
	 * not the order declared here.
	 */
	public static final int dialog_ask = R.drawable.dialog_ask;
	public static final int dialog_error = R.drawable.dialog_error;
	public static final int dialog_info = R.drawable.dialog_info;
	public static final int dialog_warning = R.drawable.dialog_warning;
	/**
	 * Up-folder icon in an enabled and a disabled form.
	 */
	public static final int fbrowse_folder_up = R.drawable.fbrowse_folder_up;
	public static final int fbrowse_folder_up_disabled = R.drawable.fbrowse_folder_up_disabled;
	/**
	 * One icon per file type from audio to word, plus folder and unknown entries.
	 */
	public static final int fbrowse_type_audio = R.drawable.fbrowse_type_audio;
	public static final int fbrowse_type_excel = R.drawable.fbrowse_type_excel;
	public static final int fbrowse_type_folder = R.drawable.fbrowse_type_folder;
	public static final int fbrowse_type_html = R.drawable.fbrowse_type_html;
	public static final int fbrowse_type_image = R.drawable.fbrowse_type_image;
	public static final int fbrowse_type_pack = R.drawable.fbrowse_type_pack;
	public static final int fbrowse_type_pdf = R.drawable.fbrowse_type_pdf;
	public static final int fbrowse_type_powerpoint = R.drawable.fbrowse_type_powerpoint;
	public static final int fbrowse_type_text = R.drawable.fbrowse_type_text;
	public static final int fbrowse_type_unknown = R.drawable.fbrowse_type_unknown;
	public static final int fbrowse_type_video = R.drawable.fbrowse_type_video;
	public static final int fbrowse_type_word = R.drawable.fbrowse_type_word;
	/**
	 * gdocs_ icons for item kinds, with gdocs_main and collection alongside them.
	 */
	public static final int gdocs_collection = R.drawable.gdocs_collection;
	public static final int gdocs_document = R.drawable.gdocs_document;
	public static final int gdocs_drawing = R.drawable.gdocs_drawing;
	public static final int gdocs_form = R.drawable.gdocs_form;
	public static final int gdocs_main = R.drawable.gdocs_main;
	public static final int gdocs_presentation = R.drawable.gdocs_presentation;
	public static final int gdocs_spreadsheet = R.drawable.gdocs_spreadsheet;
	public static final int google_icon = R.drawable.google_icon;
	public static final int icon = R.drawable.icon;
	public static final int item_remove = R.drawable.item_remove;
	public static final int logging_pause = R.drawable.logging_pause;
	public static final int logging_play = R.drawable.logging_play;
	public static final int preferences = R.drawable.preferences;
	public static final int print_document = R.drawable.print_document;
	public static final int print_jobs = R.drawable.print_jobs;
	public static final int print_storage = R.drawable.print_storage;
	public static final int printer = R.drawable.printer;
	public static final int printer_share = R.drawable.printer_share;
	/**
	 * Checkbox images: a base image plus checked, unchecked and light unchecked variants.
	 */
	public static final int small_checkbox = R.drawable.small_checkbox;
	public static final int small_checkbox_checked = R.drawable.small_checkbox_checked;
	public static final int small_checkbox_unchecked = R.drawable.small_checkbox_unchecked;
	public static final int small_checkbox_unchecked_light = R.drawable.small_checkbox_unchecked_light;
	public static final int storage_account = R.drawable.storage_account;
	public static final int storage_logging = R.drawable.storage_logging;
	public static final int background_semi_transparent = R.drawable.background_semi_transparent;
}
