package com.android.vending.licensing;

/**
 * Stand-in for the licensing library's service message (shrunk name m); it is only passed on.
 */
public class m {
}
