/*
 * Reloads the job list from cache after an account update, but only while no progress indicator is
 * showing.
 */
package com.jalnetor.easyprint.cloudprint.jobs.GUI;

import com.jalnetor.easyprint.cloudprint.ui.ProgressHelper;

class RefreshRunnable implements Runnable {
    final JobsListActivity activity;

    RefreshRunnable(JobsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!ProgressHelper.isProgressShowing())
            activity.loadJobs(true);
    }
}
