/*
 * Base activity that sends any saved crash report on creation and builds the options menu. The
 * menu file is chosen by comparing the runtime class name with the ActivityNames constants, and
 * the help screen gets no menu at all. Menu items open preferences, the about dialog or help, or
 * pass file-selection codes to activities that implement FileBrowserCallback. Every failure in the
 * menu code goes to the error screen.
 */
package com.jalnetor.easyprint.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.jalnetor.about.AboutActivity;
import com.jalnetor.activity.MyActivity;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.preferences.GUI.PreferenceActivity;
import com.jalnetor.easyprint.help.ActivityNames;
import com.jalnetor.easyprint.help.HelpActivity;
import com.jalnetor.errors.CrashReporter;
import com.jalnetor.errors.activity.ErrorActivity;
import com.jalnetor.filebrowser.callback.FileBrowserCallback;

public class ActivityWithMenu extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity already exists when the report is sent.
        CrashReporter.sendSavedCrashReport(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            // The comparison uses the exact class name, so a subclass of a listed activity does
            // not match and gets menu_other.
            String activityName = getActivityName();
            if (activityName.equals(ActivityNames.MAIN_ACTIVITY)) {
                inflater.inflate(R.menu.menu_main, menu);
                return true;
            }
            if (activityName.equals(ActivityNames.FILE_BROWSER_ACTIVITY) || activityName.equals(ActivityNames.GDOCS_BROWSER_ACTIVITY)) {
                inflater.inflate(R.menu.menu_print_document, menu);
                return true;
            }
            if (activityName.equals(ActivityNames.SHARE_BOX_ACTIVITY)) {
                inflater.inflate(R.menu.menu_print_box, menu);
                return true;
            }
            if (activityName.equals(ActivityNames.HELP_ACTIVITY)) {
                // Returning false shows no options menu on the help screen.
                return false;
            }
            // This is the menu for any activity not matched above.
            inflater.inflate(R.menu.menu_other, menu);
            return true;
        } catch (Exception e) {
            ErrorActivity.startForException(this, e);
            // On failure the error screen opens and no menu is shown.
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.menu_preference:
                    startActivity(new Intent(this, PreferenceActivity.class));
                    return true;
                case R.id.menu_about:
                    {
                        AboutActivity.show(this,
                				getString(R.string.about_action),
                				R.raw.about,
                				R.raw.release_notes,
                				R.raw.eula,
                				1);
                    }
                    return true;
                case R.id.menu_help:
                    Intent intent = new Intent(this, HelpActivity.class);
                    // The full class name of the current screen is passed to HelpActivity as
                    // EXTRA_TEXT.
                    intent.putExtra(Intent.EXTRA_TEXT, getActivityName());
                    startActivity(intent);
                    return true;
                // Codes 1, 2 and 3 are select-all-in-folder, clear-in-folder and clear-all. The
                // cast works only in activities that implement FileBrowserCallback. Otherwise the
                // exception is caught and the error screen opens.
                case R.id.menu_select_all_in_folder:
                    ((FileBrowserCallback) this).onAction(1, null);
                    return true;
                case R.id.menu_select_clear_all_in_folder:
                    ((FileBrowserCallback) this).onAction(2, null);
                    return true;
                case R.id.menu_select_clear_all:
                    ((FileBrowserCallback) this).onAction(3, null);
                    return true;
            }
        } catch (Exception e) {
            ErrorActivity.startForException(this, e);
        }
        // Unknown item ids, and items whose handler threw, fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private String getActivityName() {
        return getClass().getName();
    }
}
