package com.jalnetor;

/**
 * Style resource ids.
 */
public final class Styles {

    /** 0x7F080000 */
    public static final int SmallCheckBox = 0x7F080000;
}
