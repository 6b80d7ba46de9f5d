package com.jalnetor;

/**
 * Menu resource ids.
 */
public final class Menus
{

    /** 0x7F090000 */
    public static final int menu_main = 0x7F090000;

    /** 0x7F090001 */
    public static final int menu_only_help = 0x7F090001;

    /** 0x7F090002 */
    public static final int menu_other = 0x7F090002;

    /** 0x7F090003 */
    public static final int menu_print_box = 0x7F090003;

    /** 0x7F090004 */
    public static final int menu_print_document = 0x7F090004;

}
