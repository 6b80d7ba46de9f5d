/*
 * Collects the fully qualified class names of the app's screens as string constants, taken from
 * each class's getName. A rename or move of one of those classes therefore changes the matching
 * value with no edit here. These are not compile-time constants, so callers read them when
 * ActivityNames is initialised rather than having the strings inlined.
 */
package com.jalnetor.easyprint.help;

import com.jalnetor.easyprint.MainActivity;
import com.jalnetor.easyprint.cloudprint.GDocs.GUI.GDocsBrowserActivity;
import com.jalnetor.easyprint.cloudprint.accounts.GUI.GoogleAccountEditActivity;
import com.jalnetor.easyprint.cloudprint.accounts.GUI.GoogleAccountsActivity;
import com.jalnetor.easyprint.cloudprint.jobs.GUI.JobsListActivity;
import com.jalnetor.easyprint.cloudprint.preferences.GUI.PreferenceActivity;
import com.jalnetor.easyprint.cloudprint.printers.GUI.PrintersListActivity;
import com.jalnetor.filebrowser.FileBrowserActivity;
import com.jalnetor.sharebox.activity.ShareBoxActivity;

public class ActivityNames {

    public static final String MAIN_ACTIVITY = MainActivity.class.getName();
    // GoogleAccount account form.
    public static final String ACCOUNT_EDIT_ACTIVITY = GoogleAccountEditActivity.class.getName();
    // Manage google accounts.
    public static final String ACCOUNTS_ACTIVITY = GoogleAccountsActivity.class.getName();
    // Show preferences.
    public static final String PREFERENCE_ACTIVITY = PreferenceActivity.class.getName();
    /**
     * Names of the list screens for print jobs and for printers.
     */
    public static final String JOBS_LIST_ACTIVITY = JobsListActivity.class.getName();
    public static final String PRINTERS_LIST_ACTIVITY = PrintersListActivity.class.getName();
    /**
     * HelpActivity sits in this same package, so it needs no import.
     */
    public static final String HELP_ACTIVITY = HelpActivity.class.getName();
    /**
     * The file browser and the document browser come from other packages of the program.
     */
    public static final String FILE_BROWSER_ACTIVITY = FileBrowserActivity.class.getName();
    public static final String GDOCS_BROWSER_ACTIVITY = GDocsBrowserActivity.class.getName();
    // Share Box activity.
    public static final String SHARE_BOX_ACTIVITY = ShareBoxActivity.class.getName();
}
