/*
 * Merges a freshly fetched server job list into a cached account group, matching jobs by title.
 * Cached jobs without a jobId count as local. Each local job whose title matches a server job
 * leaves the local set; if it carries the removed flag, the server copy is also deleted remotely
 * and dropped from the result. Unmatched local jobs are appended, the combined list is sorted, and
 * it is stored back into the group. The group field is shared state that merge sets before
 * findLocalJobs reads it.
 */
package com.jalnetor.easyprint.cloudprint.jobs;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.jobs.model.AccountJobs;
import com.jalnetor.easyprint.cloudprint.jobs.model.Job;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JobListMerger {
    private AccountJobs group;

    public final List<Job> merge(List<Job> serverJobs, AccountJobs cachedJobsGroup) {
        group = cachedJobsGroup;
        List<Job> localJobs = findLocalJobs();
        if (localJobs != null) {
            for (int i = localJobs.size() - 1; i > -1; i--) {
                Job lj = localJobs.get(i);

                String title = lj.getTitle();
                for (int j = serverJobs.size() - 1; j > -1; j--) {
                    Job sj = serverJobs.get(j);
                    if (sj.getTitle().equals(title)) {
                        String message = String.format("Find local and server job: %s", title);
                        // flag 2 marks a job removed locally
                        if (lj.flags == Job.FLAG_REMOVED) {
                            Logger.log(String.format("%s. Local mark as removed. Remove job from server", message), "JobListProvider");
                            CloudPrintServices.jobService.deleteJob(null, CloudPrintServices.accountService.findAccountById(group.accountId), sj);
                            serverJobs.remove(j);
                        } else Logger.log(message, "JobListProvider");
                        // A matched local job is dropped whether or not it was flagged, so it is
                        // not appended again below.
                        localJobs.remove(i);
                        // Only one server job, the last one with that title, is matched per local
                        // job.
                        break;
                    }
                }
            }

            if (localJobs.size() > 0) {
                Logger.log(String.format("Presents %d local jobs", localJobs.size()), "JobListProvider");
                serverJobs.addAll(localJobs);
                // Sorting uses Job's natural ordering, so appended local jobs take their place
                // among the server jobs.
                Collections.sort(serverJobs);
            }
        }

        // serverJobs is modified in place and becomes the group's list, so the caller and the
        // cache hold the same list object.
        cachedJobsGroup.jobs = serverJobs;
        return serverJobs;
    }

    /**
     * Returns null rather than an empty list when the group has no local jobs; merge treats null
     * as nothing to merge.
     */
    private List<Job> findLocalJobs() {
        List<Job> localJobs = null;
        for (Job job : group.jobs) {
            if (job.jobId == null) {
                if (localJobs == null) localJobs = new ArrayList<Job>();
                localJobs.add(job);
            }
        }
        return localJobs;
    }
}
