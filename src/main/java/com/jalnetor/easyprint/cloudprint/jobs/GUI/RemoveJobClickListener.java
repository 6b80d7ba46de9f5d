/*
 * Acts on the answer of the delete confirmation for the job held in viewHolder.
 */
package com.jalnetor.easyprint.cloudprint.jobs.GUI;

import android.content.DialogInterface;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.jobs.model.Job;

class RemoveJobClickListener implements android.content.DialogInterface.OnClickListener {
    final JobsListAdapter adapter;

    RemoveJobClickListener(JobsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Only the positive button acts, and the change bit is set before any branch so the next
        // pause saves.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            adapter.viewHolder.activity.accountState.flags |= 2;
            // A job with no server id exists only locally. An error status with text beyond
            // STATUS_ERROR drops it from the group outright.
            if (adapter.viewHolder.job.jobId == null)
                if (adapter.viewHolder.job.status.startsWith(Job.STATUS_ERROR) && !Job.STATUS_ERROR.equals(adapter.viewHolder.job.status))
                    adapter.viewHolder.activity.removeJob(adapter.viewHolder.job);
                else {
                    // A ready-to-send job is flagged first and checked again after 20 ms. If its
                    // status is still ready-to-send, it is dropped from the group; otherwise it
                    // stays flagged.
                    if (Job.STATUS_READY_SEND.equals(adapter.viewHolder.job.status)) {
                        adapter.viewHolder.job.flags = Job.FLAG_REMOVED;
                        try {
                            Thread.sleep(20L);
                        } catch (InterruptedException error) {
                            error.printStackTrace();
                        }
                        if (Job.STATUS_READY_SEND.equals(adapter.viewHolder.job.status)) {
                            adapter.viewHolder.activity.removeJob(adapter.viewHolder.job);
                            return;
                        }
                    }
                    // Other local jobs stay in the group flagged FLAG_REMOVED, which loadJobs then
                    // hides.
                    adapter.viewHolder.job.flags = Job.FLAG_REMOVED;
                    Logger.log(String.format("Mark local job as removed: %s", new Object[]{adapter.viewHolder.job.getCleanTitle()}), "JobListProvider");
                    adapter.viewHolder.activity.loadJobs(true);
                }
            else
                CloudPrintServices.jobService.deleteJob(adapter.viewHolder.activity, adapter.viewHolder.activity.accountState.selectedAccount, adapter.viewHolder.job);
        }
    }
}
