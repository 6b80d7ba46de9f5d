/*
 * Carries out queued print and job-removal states for the TaskProcessor background loop, then
 * refreshes the status of the jobs it printed. addJob records each print state's job and account
 * and sends it through a CloudPrintClient. removeJob only posts a status and executes the state.
 * Progress and account changes go out through the ErrorCallback and AccountCallback services taken
 * from the processor. After a batch, updateJobStatuses holds the processor's semaphore while it
 * copies server data onto stored jobs with matching titles, then schedules a save. The processor
 * calls clearJobs before each new batch.
 */
package com.jalnetor.easyprint.cloudprint.tasks;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.state.CloudState;
import com.jalnetor.easyprint.cloudprint.jobs.model.AccountJobs;
import com.jalnetor.easyprint.cloudprint.jobs.model.Job;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.easyprint.cloudprint.callbacks.AccountCallback;
import com.jalnetor.easyprint.cloudprint.callbacks.ErrorCallback;
import com.jalnetor.easyprint.cloudprint.util.AppResources;

import java.util.ArrayList;
import java.util.List;

public class PrintJobWorker {
    /**
     * Jobs printed in the current batch only; the processor clears this list before taking the
     * next request.
     */
    protected List<Job> jobs = new ArrayList<Job>();
    private CloudPrintClient statusHelper;
    /**
     * Account of the most recent addJob call; each later job overwrites it.
     */
    private Account account;
    private TaskProcessor processor;

    public PrintJobWorker(TaskProcessor processor) {
        this.processor = processor;
        statusHelper = new CloudPrintClient(null);
    }

    public void removeJob(CloudState job, String status) {
        postStatus(status);
        statusHelper.execute(job);
        Logger.log(String.format("Remove job completed: %s", job), "PrintTask");
    }

    /**
     * Returns at once when no job was printed in this batch.
     */
    public void updateJobStatuses() throws InterruptedException {
        if (isEmpty()) {
            return;
        }

        postStatus(String.format("Update statuses of jobs. Total jobs: %d", jobs.size()));
        try {
            processor.lock();

            // Only the first job's accountName is used as the printer id, so the whole batch is
            // refreshed against that one printer.
            String jobPrinterName = jobs.get(0).accountName;
            Printer printer = CloudPrintServices.printerService.findPrinterById(jobPrinterName);
            Logger.log(String.format("Update statuses of %d printed jobs. Printer: %s...", jobs.size(), printer.name),
                    "JobListProvider");
            CloudResult result = CloudPrintServices.jobService.prepareTask(null, printer);
            int accountId = CloudPrintServices.accountService.findAccountForPrinter(printer).id;
            if (result.success) {
                List<Job> actualJobs = (List<Job>) result.result;
                // This local jobs holds the stored group for the account, while this.jobs is still
                // the current batch.
                AccountJobs jobs = CloudPrintServices.jobService.getGroupAt(accountId);
                if (jobs != null && jobs.jobs.size() > 0) {
                    // Jobs are matched by title only. The first stored job with the batch job's
                    // title takes flags FLAG_NONE and the id, error code and status of the first
                    // server job with that title. If no server job has that title, the stored job
                    // is left unchanged, and the outer break still stops the search.
                    for (Job j : this.jobs) {
                        String jobTitle = j.getTitle();
                        for (Job storedJob : jobs.jobs) {
                            if (storedJob.getTitle().equals(jobTitle)) {
                                for (Job serverJob : actualJobs) {
                                    if (serverJob.getTitle().equals(jobTitle)) {
                                        storedJob.flags = Job.FLAG_NONE;
                                        storedJob.jobId = serverJob.jobId;
                                        storedJob.setErrorCode(serverJob.getErrorCode());
                                        storedJob.status = serverJob.status;
                                        Logger.log(String.format("Local job convert to job from server: %s", storedJob),
                                                "JobListProvider");
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                // The account is notified only when the server call succeeded.
                notifyAccount(account);
            }
        } finally {
            // Released in finally, so the semaphore is freed even if the printer or account lookup
            // throws.
            processor.unlock();
        }

        // The status is cleared, the done message is shown for about one second, the save is
        // scheduled and the status is cleared again.
        postStatus(null);
        postStatus(AppResources.getString(R.string.jobs_status_done));
        Thread.sleep(1000);
        CloudPrintServices.jobService.scheduleSave();

        postStatus(null);
    }

    public void sleepShort() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Logger.log("Find error:", "PrintTask");
            Logger.error(e);
        }
    }

    /**
     * Polls every 300 ms until two consecutive counts of queued state requests are equal, then
     * returns that count plus one. For example, counts 2, 3, 3 return 4. If the first poll finds
     * nothing queued, it returns 1 after one wait. An interrupted sleep is logged and polling goes
     * on.
     */
    public int waitUntilStable() {
        int previousCount = 0;
        while (true) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Logger.error(e);
            }
            int tasksCount = processor.countJobTasks();
            if (tasksCount == previousCount) {
                return tasksCount + 1;
            }
            previousCount = tasksCount;
        }
    }

    public void clearJobs() {
        jobs.clear();
    }

    /**
     * The status is posted before the job runs, so the progress text appears while the print is in
     * progress.
     */
    public void addJob(CloudState job, String status) {
        postStatus(status);

        account = job.account;
        jobs.add(job.job);

        finishPrintJob(job);
    }

    public boolean isEmpty() {
        return jobs.size() == 0;
    }

    /**
     * A job flagged FLAG_REMOVED is only logged and is not sent. Otherwise it is STATUS_EXEC while
     * the client runs, then STATUS_QUEUED on success, or is marked as an error on failure. The
     * account is notified in every case.
     */
    private void finishPrintJob(CloudState job) {
        Job j = job.job;
        if (j.flags == Job.FLAG_REMOVED) {
            Logger.log(String.format("Print job canceled: %s", job), "PrintTask");
        } else {
            j.status = Job.STATUS_EXEC;
            CloudResult result = statusHelper.execute(job);
            if (result.success) {
                j.status = Job.STATUS_QUEUED;
            } else {
                statusHelper.markError(job);
            }
            Logger.log(String.format("Print job completed: %s", job), "PrintTask");
        }

        notifyAccount(job.account);
    }

    /**
     * Errors from the service lookup or the callback are logged rather than thrown, so a failing
     * listener does not abort the batch.
     */
    private void notifyAccount(Account account) {
        try {
            processor.getServices().get(AccountCallback.class).onAccount(account);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Status text, null included, goes out through ErrorCallback.onError; failures are logged
     * only.
     */
    private void postStatus(String status) {
        try {
            processor.getServices().get(ErrorCallback.class).onError(status);
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
