/*
 * Holds the static dialog and toast resources that its subclasses share: two button texts and a
 * four-entry table of icon resource ids addressed by the slot constants. The table is allocated in
 * the static initializer and filled by setIconIds, so reads before configuration return zeros.
 */
package com.jalnetor.easyprint.cloudprint.ui;

public abstract class DialogResources {
    /**
     * Means no icon; any other value is used as an index into iconIds.
     */
    public static final int ICON_NONE = -1;
    public static final int ICON_SLOT_0 = 0;
    public static final int ICON_SLOT_1 = 1;
    public static final int ICON_SLOT_2 = 2;
    public static final int ICON_SLOT_3 = 3;
    protected static String positiveButtonText;
    protected static String negativeButtonText;
    protected static int[] iconIds;

    public static final void setButtonTexts(String positiveText, String negativeText) {
        positiveButtonText = positiveText;
        negativeButtonText = negativeText;
    }

    protected static final void setIconIds(int icon0, int icon1, int icon2, int icon3) {
        iconIds[ICON_SLOT_0] = icon0;
        iconIds[ICON_SLOT_3] = icon2;
        iconIds[ICON_SLOT_2] = icon1;
        iconIds[ICON_SLOT_1] = icon3;
    }

    static {
        iconIds = new int[4];
    }
}
