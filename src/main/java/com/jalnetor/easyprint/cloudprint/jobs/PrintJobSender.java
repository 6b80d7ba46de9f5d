/*
 * All three public entry points lead into sendPrintTasks. It builds one Job and CloudState per
 * non-null document and attaches each job to the group of the account that owns the default
 * printer. Each state is then either queued in the task processor when there is no activity, or
 * started as an HTTP task. The document mode picks the createTask overload and the element type
 * that each document must have.
 */
package com.jalnetor.easyprint.cloudprint.jobs;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.commons.util.FileUtils;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.GDocs.model.DocsFolderNode;
import com.jalnetor.easyprint.cloudprint.accounts.GoogleAccountsProvider;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.http.HttpAsyncTask;
import com.jalnetor.easyprint.cloudprint.state.CloudState;
import com.jalnetor.easyprint.cloudprint.jobs.model.AccountJobs;
import com.jalnetor.easyprint.cloudprint.jobs.model.Job;
import com.jalnetor.easyprint.cloudprint.printers.PrintersController;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.easyprint.cloudprint.util.EditTextUtils;
import com.jalnetor.sharebox.model.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * Turns documents into print jobs for the default printer and adds them to the job group of the
 * account that owns that printer. Each job is either queued in the task processor or sent right away.
 */
public class PrintJobSender {
    private GoogleAccountsProvider accountStore;
    private Context context;
    private PrintersController printerStore;
    private JobListProvider jobQueue;

    public PrintJobSender(Context context, GoogleAccountsProvider accountStore, PrintersController printerStore, JobListProvider jobQueue) {
        this.accountStore = accountStore;
        this.context = context;
        this.printerStore = printerStore;
        this.jobQueue = jobQueue;
    }

    /**
     * Prints one local file under an optional job name and sends it at once through the activity.
     */
    public final void printDocument(MyActivity activity, String fileName, String jobName) {
        sendPrintTasks(activity, new String[]{fileName}, jobName, CloudPrintClient.OP_PRINT);
    }

    /**
     * Without an activity, every job is queued in the task processor instead of being sent now.
     */
    public final void printDocuments(Object[] docs, int documentMode) {
        sendPrintTasks(null, docs, null, documentMode);
    }

    public final void printDocuments(MyActivity activity, String[] docs, int documentMode) {
        sendPrintTasks(activity, docs, null, documentMode);
    }

    private final void sendPrintTasks(MyActivity activity, Object[] docs, String jobName, int documentMode) {
        // Null or empty input creates nothing and saves nothing.
        if (docs == null || docs.length == 0)
            return;
        // Without a default printer the user sees a toast and no job is created.
        if (CloudPrintServices.printerService.getDefaultPrinter() == null)
            showToast(R.string.print_select_printer);
        else {
            Printer printer = printerStore.getDefaultPrinter();
            Account account = accountStore.findAccountForPrinter(printer);
            AccountJobs group = jobQueue.getGroupAt(account.id);
            // A group made here is tagged with the printer id, so the jobs screen treats it as
            // fetched for that printer.
            boolean newGroup = group == null;
            if (newGroup) {
                group = new AccountJobs(account.id);
                group.printerName = printer.printerId;
                group.jobs = new ArrayList<Job>();
            }
            // Null entries are skipped; each document gets one timestamp that feeds both the title
            // suffix and the job date.
            for (Object doc : docs) {
                if (doc != null) {
                    CloudState state = new CloudState();
                    Job job;
                    long time = new Date().getTime();
                    // documentMode decides the cast: OP_PRINT expects a String file name,
                    // OP_PRINT_GDOCS a DocsFolderNode, and OP_PRINT_URL and OP_PRINT_SHAREBOX an
                    // Entry. Any other mode throws before a job is added.
                    if (documentMode == CloudPrintClient.OP_PRINT)
                        job = createTask(state, (String) doc, jobName, time);
                    else if (documentMode == CloudPrintClient.OP_PRINT_GDOCS)
                        job = createTask(state, (DocsFolderNode) doc, time);
                    else if (documentMode == CloudPrintClient.OP_PRINT_URL || documentMode == CloudPrintClient.OP_PRINT_SHAREBOX)
                        job = createTask(state, (Entry) doc, time);
                    else
                        throw new RuntimeException(String.format("Unknown type print document: %d", documentMode));

                    Logger.log(String.format("Send task: print document \"%s\" (%s)...", job.getCleanTitle(), doc), "PrintTask");
                    job.setDateMillis(time);
                    job.markReadyToSend();
                    // accountName carries the printer id, which the jobs screen's printer filter
                    // matches; printerName carries the display name shown in the list row.
                    job.accountName = printer.printerId;
                    job.printerName = printer.name;
                    state.account = account;
                    state.job = job;
                    state.mode = documentMode;
                    // In an existing group, new jobs go to the front before the sort by Job's own
                    // ordering.
                    if (newGroup) {
                        group.jobs.add(job);
                        jobQueue.addGroup(group);
                    } else {
                        group.jobs.add(0, job);
                    }
                    Collections.sort(group.jobs);
                    // Without an activity the state goes to the task processor for later sending.
                    // With one, an HTTP task starts at once.
                    if (activity == null)
                        CloudPrintServices.taskProcessor.scheduleState(state);
                    else
                        HttpAsyncTask.start(activity, state, null);
                }
            }
            // One save request covers all documents of the call.
            jobQueue.scheduleSave();
        }
    }

    private Job createTask(CloudState state, Entry doc, long time) {
        // The title is the entry's file name plus the timestamp, so report.pdf at time 12345
        // becomes "report.pdf (12345)"; the entry itself becomes the state's data.
        String name = String.format("%s (%d)", com.jalnetor.easyprint.cloudprint.util.FileUtils.getFileName(doc.path), time);
        Job job = new Job(name);
        state.data = doc;
        return job;
    }

    private Job createTask(CloudState state, DocsFolderNode doc, long time) {
        // The title is the document title plus the timestamp, and the folder node becomes the
        // state's data.
        String title = String.format("%s (%d)", doc.title, time);
        Job job = new Job(title);
        state.data = doc;
        return job;
    }

    private Job createTask(CloudState state, String fileName, String jobName, long time) {
        Uri uri = com.jalnetor.easyprint.cloudprint.util.FileUtils.parseUri(fileName);
        String title = FileUtils.getFileName(uri);
        // When EditTextUtils.isEmpty reports jobName empty, the file name from the URI is used
        // instead; with jobName Invoice and time 12345 the title is "Invoice (12345)". The state's
        // data is the URI string.
        if (EditTextUtils.isEmpty(jobName))
            title = String.format("%s (%d)", title, time);
        else
            title = String.format("%s (%d)", jobName, time);
        Job job = new Job(title);
        state.data = uri.toString();
        return job;
    }

    private void showToast(int res) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
    }
}
