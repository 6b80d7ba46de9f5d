/*
 * Clears ProgressHelper's shared dialog reference when a dialog is dismissed, so isProgressShowing
 * then reports false.
 */
package com.jalnetor.easyprint.cloudprint.ui;

import android.content.DialogInterface;

class ProgressDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        ProgressHelper.dialog=null;
    }
}
