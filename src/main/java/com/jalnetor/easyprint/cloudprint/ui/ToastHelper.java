/*
 * Shows short toasts in one of two ways: as plain text through the application context, or as a
 * custom layout with an optional icon, inflated from the calling activity. Both kinds are centred
 * horizontally with a y offset of 100. configure stores the icon ids in the shared DialogResources
 * table and the layout id used for custom toasts, and both must be set before a custom toast is
 * shown. Icons are chosen by slot index, and ICON_NONE hides the image view.
 */
package com.jalnetor.easyprint.cloudprint.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnetor.easyprint.EasyPrintApp;
import com.jalnetor.easyprint.R;

public class ToastHelper extends DialogResources {
    private static int layoutResId;

    public static final void configure(int ic_success, int ic_error, int ic_cancel, int ic_help, int toastLayoutResId) {
        DialogResources.setIconIds(ic_success, ic_error, ic_cancel, ic_help);
        layoutResId = toastLayoutResId;
    }

    public static final void showAppToast(String message) {
        // Uses the application context, so no activity is needed and no icon is shown.
        Context context = EasyPrintApp.appContext;
        Toast toast = makeToast(context, message);
        showCentered(toast);
    }

    public static final void showToast(Activity activity, String message) {
        showToastWithIcon(activity, message, ICON_NONE);
    }

    public static final void showToastWithIcon(Activity activity, String message, int iconSlot) {
        showCustomToast(activity, message, iconSlot, false);
    }

    public static final void showCustomToast(Context context, String message, int iconSlot, boolean isAppToast) {
        Activity activity = null;
        // For a custom toast the context must be an Activity, or this cast fails.
        if (!isAppToast) activity = (Activity) context;

        View view = null;

        if (!isAppToast) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(layoutResId, (ViewGroup) activity.findViewById(R.id.toast_layout_root));

            ImageView icon = (ImageView) view.findViewById(R.id.toast_imageview);
            // INVISIBLE rather than GONE keeps the icon's space, so the text sits in the same
            // place with or without an icon.
            if (iconSlot == ICON_NONE) icon.setVisibility(View.INVISIBLE);
            else {
                icon.setVisibility(View.VISIBLE);
                // iconSlot indexes iconIds directly and needs to be 0 to 3 here.
                icon.setImageResource(iconIds[iconSlot]);
            }

            TextView text = (TextView) view.findViewById(R.id.toast_textview);
            text.setText(message);
        }

        Toast toast = null;
        if (isAppToast) toast = makeToast(context, message);
        else {
            toast = new Toast(activity.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            // The inflated custom view replaces the toast's default view.
            toast.setView(view);
        }

        showCentered(toast);
    }

    private static final Toast makeToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setText(message);
        return toast;
    }

    private static final void showCentered(Toast toast) {
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.show();
    }
}
