/*
 * Carries what JobsListAdapter and its remove listener share: the inflater, the activity and the
 * job whose delete button was last tapped.
 */
package com.jalnetor.easyprint.cloudprint.jobs.GUI;

import android.view.LayoutInflater;

import com.jalnetor.easyprint.cloudprint.jobs.model.Job;

public class AdapterContext {
    final JobsListAdapter adapter;

    protected AdapterContext(JobsListAdapter adapter) {
        this.adapter = adapter;
    }

    public LayoutInflater inflater;
    public JobsListActivity activity;
    public Job job;
}
