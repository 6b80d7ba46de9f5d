package com.jalnetor;

/**
 * Raw resource ids.
 */
public final class Raws {

    /** 0x7F050000 */
    public static final int about = 0x7F050000;

    /** 0x7F050001 */
    public static final int eula = 0x7F050001;

    /** 0x7F050002 */
    public static final int release_notes = 0x7F050002;
}
