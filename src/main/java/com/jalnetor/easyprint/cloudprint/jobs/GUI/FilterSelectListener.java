/*
 * Reloads the job list when the user picks another entry in the filter spinner.
 */
package com.jalnetor.easyprint.cloudprint.jobs.GUI;

import android.view.View;
import android.widget.AdapterView;

import com.jalnetor.commons.log.Logger;

class FilterSelectListener implements AdapterView.OnItemSelectedListener {
    final JobsListActivity activity;

    FilterSelectListener(JobsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The flag set by setupFilterSpinner swallows the one event for the spinner's initial
        // selection, then clears itself so later picks go through loadJobs and its cache check.
        if (activity.state.suppressFilterEvent)
            activity.state.suppressFilterEvent = false;
        else {
            Logger.log(String.format("Select filter item at position %d", position), "JobListProvider");
            activity.loadJobs(false);
        }
    }
}
