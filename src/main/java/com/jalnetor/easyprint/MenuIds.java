/*
 * Declares five int constants rising by one, from 2131296256 to 2131296260, in name order.
 */
package com.jalnetor.easyprint;

public final class MenuIds {
	public static final int menu_main=2131296256;
	public static final int menu_only_help=2131296257;
	public static final int menu_other=2131296258;
	public static final int menu_print_box=2131296259;
	public static final int menu_print_document=2131296260;
}
