/*
 * Builds and shows AlertDialogs for confirmations, plain or iconed alerts and single-choice lists.
 * The button texts and icon ids come from static state in DialogResources. createBuilder and
 * addButtons read those statics when a dialog is shown, so configure and setButtonTexts need to
 * run first. Every dialog goes through createBuilder, which adds an icon only for a real slot and
 * a message only when one is given.
 */
package com.jalnetor.easyprint.cloudprint.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogHelper extends DialogResources {
    /**
     * Stored by configure and returned by getMessage; the show methods use their own message
     * argument instead.
     */
    private static String message;

    public static final void configure(int ic_success, int ic_error, int ic_cancel, int ic_help, String dialogMessage) {
        DialogResources.setIconIds(ic_success, ic_error, ic_cancel, ic_help);
        message = dialogMessage;
    }

    public static final String getMessage() {
        return message;
    }

    public static final void showConfirm(Context context, String message, DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder builder = createBuilder(context, message, ICON_NONE);
        addButtons(builder, clickListener);
        builder.create().show();
    }

    public static final void showAlertWithIcon(Context context, String message, int iconSlot) {
        AlertDialog.Builder builder = createBuilder(context, message, iconSlot);
        builder.setPositiveButton(positiveButtonText, null);
        builder.create().show();
    }

    public static final void showAlert(Context context, String message) {
        showAlertWithIcon(context, message, ICON_NONE);
    }

    public static final void showChoice(Context context, CharSequence[] choiceItems, DialogInterface.OnClickListener clickListener) {
        // -1 means no item starts checked.
        showChoiceAt(context, choiceItems, -1, clickListener);
    }

    public static final void showChoiceAt(Context context, CharSequence[] choiceItems, int checkedItem, DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder builder = createBuilder(context, null, ICON_NONE);
        // One listener receives both item taps and button presses; Android passes the item index
        // for a tap and BUTTON_POSITIVE or BUTTON_NEGATIVE for a button.
        builder.setSingleChoiceItems(choiceItems, checkedItem, clickListener);
        addButtons(builder, clickListener);
        builder.create().show();
    }

    private static final void addButtons(AlertDialog.Builder builder, DialogInterface.OnClickListener clickListener) {
        builder.setPositiveButton(positiveButtonText, clickListener);
        builder.setNegativeButton(negativeButtonText, clickListener);
    }

    private static final AlertDialog.Builder createBuilder(Context context, String message, int iconSlot) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // iconSlot indexes iconIds directly, so it needs to be 0 to 3 or ICON_NONE.
        if (iconSlot != ICON_NONE) builder.setIcon(iconIds[iconSlot]);
        if (message != null) builder.setMessage(message);
        return builder;
    }
}
