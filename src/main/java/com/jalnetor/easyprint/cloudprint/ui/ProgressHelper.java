/*
 * Shows an indeterminate progress dialog that cannot be cancelled, through one static reference
 * shared with ProgressDismissListener. showProgress replaces that reference on each call, so
 * dismissProgress and isProgressShowing act only on the most recent dialog.
 */
package com.jalnetor.easyprint.cloudprint.ui;

import android.app.ProgressDialog;
import android.content.Context;

import com.jalnetor.easyprint.cloudprint.util.EditTextUtils;

public class ProgressHelper {
    protected static ProgressDialog dialog;

    public static final ProgressDialog showProgressMessage(Context context, String message) {
        return showProgress(context, null, message);
    }

    public static final ProgressDialog showProgress(Context context, String title, String message) {
        dialog = new ProgressDialog(context);
        applyTitleAndMessage(title, message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static final void dismissProgress() {
        try {
            // Exceptions from dismiss are swallowed, so callers can dismiss even after the
            // dialog's window is gone.
            if (dialog != null) dialog.dismiss();
        } catch (Exception e) {
        }
    }

    public static final boolean isProgressShowing() {
        return dialog == null ? false : dialog.isShowing();
    }

    private static final void applyTitleAndMessage(String title, String message) {
        // The title is set only when EditTextUtils finds it non-empty; the message is set every
        // time, even when it is null.
        if (!EditTextUtils.isEmpty(title)) dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
    }
}
