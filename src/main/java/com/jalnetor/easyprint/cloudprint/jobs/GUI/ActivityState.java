/*
 * Holds the screen state that JobsListActivity and its helper listeners share: the printer list
 * behind the filter spinner, the default printer read once at construction, the spinner, the
 * dispatcher registration and the job merger.
 */
package com.jalnetor.easyprint.cloudprint.jobs.GUI;

import android.widget.Spinner;

import com.common.events.ListenerSet;
import com.jalnetor.commons.dispatch.Dispatcher;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.jobs.JobListMerger;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;

import java.util.List;

class ActivityState {
    final JobsListActivity activity;

    ActivityState(JobsListActivity activity) {
        this.activity = activity;
        // Starts true so FilterSelectListener ignores the first selection event the spinner
        // delivers.
        suppressFilterEvent = true;
        selectedPrinter = CloudPrintServices.printerService.getDefaultPrinter();
        jobsRepository = new JobListMerger();
        requestQueue = new ListenerSet();
    }

    public List<Printer> printers;
    public Printer selectedPrinter;
    public boolean suppressFilterEvent;
    public Spinner filterSpinner;
    public Dispatcher dataStore;
    public ListenerSet requestQueue;
    JobListMerger jobsRepository;
}
