package com.jalnetor;

/**
 * XML resource ids.
 */
public final class Xmls {

    /** 0x7F040000 */
    public static final int preferences = 0x7F040000;
}
