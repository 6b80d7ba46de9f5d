/*
 * Abstract base for list screens that include an account spinner. onCreate picks the layout by
 * class name, fills the list view from the subclass's createAdapter, shows a banner in the main
 * layout, tags the refresh button, and asks the account service to build the spinner. Spinner
 * selections go through AccountSelectListener into accountState and then to onAccountSelected. On
 * pause, a real user pick is saved as the selected account.
 */
package com.jalnetor.easyprint.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.callback.IntListener;
import com.jalnetor.easyprint.cloudprint.ui.ViewHelper;
import com.jalnetor.easyprint.help.ActivityNames;
import com.jalnetor.easyprint.setup.ActivityHelper;
import com.jalnetor.errors.activity.ErrorActivity;

public abstract class ActivityWithSelectAccount extends ActivityWithMenu
        implements
            View.OnClickListener {

    /**
     * This is a field initializer, so the account list is read while the activity is constructed,
     * before onCreate.
     */
    public AccountListState accountState = new AccountListState(this);
    private IntListener accountSelectListener = new AccountSelectListener(this);

    public ListView getListView() {
        return (ListView) findViewById(R.id.selaccount_listview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Other subclasses get no layout from this code, so the list view lookup below needs a
            // layout that is already set.
            String activityName = getClass().getName();
            if (ActivityNames.PRINTERS_LIST_ACTIVITY.equals(activityName)) {
                setContentView(R.layout.printers_list);
            } else if (ActivityNames.JOBS_LIST_ACTIVITY.equals(activityName)) {
                setContentView(R.layout.jobs_list);
            } else if (ActivityNames.GDOCS_BROWSER_ACTIVITY.equals(activityName)) {
                // Android requires the window feature to be requested before setContentView.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(R.layout.gdoc_browse_listview_main);
            }

            ListView listView = getListView();
            listView.setAdapter(createAdapter());

            ActivityHelper.applyTheme(this, R.id.layout_main);
            // The tag lets the subclass's onClick recognise the refresh button.
            ViewHelper.bindViewTag(this, R.id.button_refresh, "refresh");
            // Each spinner selection, including the first automatic one, reaches
            // accountSelectListener.
            CloudPrintServices.accountService.createSpinner(this, accountSelectListener);
        } catch (Exception e) {
            ErrorActivity.startForException(this, e);
        }
    }

    @Override
    protected void onPause() {
        // bit 1 is set once the user has picked an account
        if ((accountState.flags & 1) != 0) {
            // Runs only after a real user choice: the choice is stored and the account list saved
            // when leaving the screen.
            CloudPrintServices.accountService.selectAccount(accountState.selectedAccount);
            CloudPrintServices.accountService.scheduleSave();
        }
        super.onPause();
    }

    /**
     * Called after every spinner selection, with accountState.selectedAccount already updated.
     */
    protected abstract void onAccountSelected();

    /**
     * Called once in onCreate to supply the adapter for the list view.
     */
    protected abstract BaseAdapter createAdapter();
}
