/*
 * Static helpers for activities and views. They can finish an activity with RESULT_OK and string
 * extras given as key/value pairs, find a view by id and optionally attach a tag and click
 * listener, set text on a TextView, and read a view's tag as a string.
 */
package com.jalnetor.easyprint.cloudprint.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

public class ViewHelper {
    public static final void finishWithExtras(Activity activity, String... extras) {
        Intent intent = new Intent();
        if (extras!=null) {
            // extras alternate key and value, so ("name", "a", "id", "7") puts name=a and id=7;
            // the count needs to be even because extras[i + 1] is read for every key.
            for (int i = 0; i < extras.length; i += 2) {
                intent.putExtra(extras[i], extras[i+1]);
            }
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static final View bindView(Activity activity, int id, Object tag, View.OnClickListener clickListener) {
        View view = activity.findViewById(id);
        // A null tag or listener leaves the view's existing one in place.
        if (tag != null) view.setTag(tag);
        if (clickListener != null) view.setOnClickListener(clickListener);
        return view;
    }

    public static final View bindChildView(View parentView, int id, Object tag, View.OnClickListener clickListener) {
        View view = parentView.findViewById(id);
        if (tag != null) view.setTag(tag);
        if (clickListener != null) view.setOnClickListener(clickListener);
        return view;
    }

    public static final View bindViewTag(Activity activity, int id, Object tag) {
        // The activity itself is cast to the click listener, so it must implement
        // View.OnClickListener.
        return bindView(activity, id, tag, (View.OnClickListener) activity);
    }

    public static final TextView setChildText(View parentView, int id, String text) {
        TextView textView = (TextView) parentView.findViewById(id);
        textView.setText(text);
        return textView;
    }

    public static final void setActivityText(Activity activity, int id, String text) {
        TextView textView = (TextView) activity.findViewById(id);
        textView.setText(text);
    }

    public static final String getTagString(View sender) {
        // The tag must be a String or null; any other type fails the cast.
        return (String) sender.getTag();
    }
}
