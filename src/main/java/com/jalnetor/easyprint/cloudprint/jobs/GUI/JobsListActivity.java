/*
 * Shows the selected account's print jobs, with a spinner that filters them by printer. loadJobs
 * serves the list from the job service's cached group when that group fits the current filter, and
 * otherwise calls onClick to request jobs from the server. The reply arrives in accept, which
 * merges it into the cached group and the adapter through updateJobs. Bit value 2 in
 * accountState.flags marks that the job groups changed, so onPause schedules a save.
 */
package com.jalnetor.easyprint.cloudprint.jobs.GUI;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.common.events.ListenerSet;
import com.jalnetor.commons.dispatch.Dispatcher;
import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.easyprint.Activities.ActivityWithSelectAccount;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.callback.ResultListener;
import com.jalnetor.easyprint.cloudprint.callbacks.AccountCallback;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.jobs.model.AccountJobs;
import com.jalnetor.easyprint.cloudprint.jobs.model.Job;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.errors.activity.ErrorActivity;

import java.util.ArrayList;
import java.util.List;

public class JobsListActivity extends ActivityWithSelectAccount implements AccountCallback, ResultListener {
    @Override
    protected BaseAdapter createAdapter() {
        // The field keeps the adapter so loadJobs, accept and updateJobs can swap its job list.
        adapter = new JobsListAdapter(this);
        return adapter;
    }

    ActivityState state = new ActivityState(this);
    private JobsListAdapter adapter;
    private AccountJobs accountJobs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.state.filterSpinner = (Spinner) findViewById(R.id.jobs_list_filter_spinner);
            this.state.dataStore = Ioc.getInstance(Dispatcher.class);
            this.state.requestQueue = new ListenerSet();
            // Registers this activity as a listener with the dispatcher; a failure opens the error
            // screen instead of leaving a half-built activity.
            this.state.dataStore.register(this.state.requestQueue, this);
        } catch (Exception error) {
            ErrorActivity.startForException(this, error);
        }
    }

    @Override
    protected void onPause() {
        // Bit 2 is set when jobs are fetched, removed or marked removed, so a save is scheduled
        // only after such a change.
        if ((this.accountState.flags & 2) != 0)
            CloudPrintServices.jobService.scheduleSave();
        super.onPause();
    }

    /**
     * Returns true when the list came from cache and false when a server request was started or an
     * error occurred. With isActivityStarting true, any cached group is used as is, and the
     * spinner is rebuilt and set to the printer the group was fetched for.
     */
    public boolean loadJobs(boolean isActivityStarting) {
        boolean isCacheUsed = isActivityStarting;
        try {
            this.accountJobs = CloudPrintServices.jobService.getGroupAt(this.accountState.selectedAccount.id);
            if (isActivityStarting)
                setupFilterSpinner();
            if (this.accountJobs == null) {
                isCacheUsed = false;
            } else {
                adapter.jobs = this.accountJobs.jobs;
                if (isActivityStarting) {
                    int filterIndex = 0;
                    if (accountJobs.printerName != null)
                        filterIndex = CloudPrintServices.printerService.indexOfPrinter(this.accountState.selectedAccount.id, state.printers, accountJobs.printerName) + 1;
                    state.filterSpinner.setSelection(filterIndex);
                } else {
                    int spinnerFilterIndex = this.state.filterSpinner.getSelectedItemPosition();
                    if (spinnerFilterIndex != 0) {
                        // Position p maps to printers.get(p - 1); with printers [A, B], position 2
                        // is B.
                        Printer printer = state.printers.get(spinnerFilterIndex - 1);
                        // A group fetched for all printers can be narrowed locally; a group
                        // fetched for one printer is reused only for that same printer.
                        if (accountJobs.printerName == null)
                            isCacheUsed = filterJobsByPrinter(printer.printerId);
                        else
                            isCacheUsed = printer.printerId.equals(accountJobs.printerName);
                    } else {
                        // The all entry reuses the cache only if the group was not fetched for a
                        // single printer.
                        isCacheUsed = accountJobs.printerName == null;
                    }
                }
            }
            if (isCacheUsed) {
                removeRemovedJobs();
                updateCountLabel();
                adapter.notifyDataSetChanged();
                return true;
            }
            // No usable cache, so the jobs are requested from the server.
            onClick(null);
        } catch (Exception error) {
            ErrorActivity.startForException(this, error);
            return false;
        }
        return false;
    }

    /**
     * Hides local jobs (no jobId) whose flags equal exactly FLAG_REMOVED; jobs on the server stay
     * until the server deletes them.
     */
    private void removeRemovedJobs() {
        List<Job> newList = new ArrayList<Job>();
        for (Job job : this.adapter.jobs) {
            if ((job.jobId == null) && (job.flags == Job.FLAG_REMOVED))
                continue;
            newList.add(job);
        }
        adapter.jobs = newList;
    }

    /**
     * Keeps jobs whose accountName equals the printer id, which PrintJobSender stores there, plus
     * jobs with no accountName; the result is always reported as usable.
     */
    private boolean filterJobsByPrinter(String printerId) {
        List<Job> newList = new ArrayList<Job>();
        for (Job job : adapter.jobs) {
            if ((job.accountName == null) || (job.accountName.equals(printerId)))
                newList.add(job);
        }
        adapter.jobs = newList;
        return true;
    }

    private void setupFilterSpinner() {
        // Without a cached group nothing is built, and state.printers keeps its previous value.
        if (this.accountJobs == null)
            return;
        state.printers = CloudPrintServices.printerService.getPrinters(this.accountJobs.accountId);
        int amount = state.printers == null ? 0 : state.printers.size();
        String[] printerNames = new String[amount + 1];
        printerNames[0] = AppResources.getString(R.string.jobs_list_filter_all);
        for (int i = 0; i < amount; ++i) {
            Printer printer = this.state.printers.get(i);
            // Reference equality with the default printer puts that printer's name in brackets;
            // with printers [A, B] and B the default, the entries read all, A, [B].
            if (printer == this.state.selectedPrinter)
                printerNames[(i + 1)] = String.format("[%s]", printer.name);
            else
                printerNames[(i + 1)] = printer.name;
        }
        ArrayAdapter spinnerFilterAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, printerNames);
        spinnerFilterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.state.filterSpinner.setAdapter(spinnerFilterAdapter);
        // Set right before the listener is attached so the initial selection event is ignored.
        state.suppressFilterEvent = true;
        state.filterSpinner.setOnItemSelectedListener(new FilterSelectListener(this));
    }

    @Override
    public void onClick(View button) {
        try {
            int spinnerFilterIndex = state.filterSpinner.getSelectedItemPosition();
            // Position 0 (all) or -1 (no selection) requests the whole account's jobs; any other
            // position requests that printer's jobs. The reply comes back to accept.
            if (spinnerFilterIndex < 1) {
                CloudPrintServices.jobService.prepareTask(this, this.accountState.selectedAccount);
            } else {
                Printer printer = this.state.printers.get(spinnerFilterIndex - 1);
                CloudPrintServices.jobService.prepareTask(this, printer);
            }
        } catch (Exception error) {
            ErrorActivity.startForException(this, error);
        }
    }

    private void updateCountLabel() {
        TextView countLabel = (TextView) findViewById(R.id.jobs_list_count);
        int amount = this.adapter.jobs == null ? 0 : this.adapter.jobs.size();
        // Zero jobs shows the plain label; otherwise the count is formatted into the label.
        String countLabelText = amount == 0 ?
                AppResources.getString(R.string.jobs_list_label) : String.format(AppResources.getString(R.string.jobs_list_label_fmt), Integer.valueOf(amount));
        countLabel.setText(countLabelText);
    }

    @Override
    public void accept(CloudResult result) {
        // Mode 11 carries a fetched job list. Mode 12 follows a server delete of the job held in
        // viewHolder; the job leaves the list only when the server deleted it.
        if (result.mode == CloudPrintClient.OP_GET_JOBS) {
            if (result.success) {
                updateJobs((List<Job>) result.result);
                accountState.flags |= 2;
            }
        } else if (result.mode == CloudPrintClient.OP_REMOVE_JOB && result.success) {
            // The job leaves both the visible list and the cached group, and then the reference is
            // cleared.
            this.adapter.jobs.remove(adapter.viewHolder.job);
            CloudPrintServices.jobService.removeJobFromGroup(accountJobs, adapter.viewHolder.job);
            this.accountState.flags |= 2;
            this.adapter.notifyDataSetChanged();
            adapter.viewHolder.job = null;
        }
        // Runs for every result, failed ones included.
        updateCountLabel();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Drops a local job from the cached group and redraws from cache.
     */
    public void removeJob(Job job) {
        this.accountJobs.jobs.remove(job);
        loadJobs(true);
    }

    private void updateJobs(List<Job> jobs) {
        // The finally block makes sure unlock runs even if the merge throws.
        CloudPrintServices.taskProcessor.lock();
        try {
            // Filter positions index into this list, so it is loaded here if the spinner was never
            // set up.
            if (state.printers == null)
                state.printers = CloudPrintServices.printerService.getPrinters(accountState.selectedAccount.id);
            boolean newAccount = accountJobs == null;
            if (newAccount) {
                accountJobs = new AccountJobs(accountState.selectedAccount.id);
                accountJobs.jobs = new ArrayList<Job>();
            }
            adapter.jobs = this.state.jobsRepository.merge(jobs, this.accountJobs);
            removeRemovedJobs();
            // The group records the printer it was fetched for, with null meaning all; loadJobs
            // compares this with the spinner to decide whether the cache fits.
            int filterIndex = state.filterSpinner.getSelectedItemPosition();
            if (filterIndex < 1)
                this.accountJobs.printerName = null;
            else {
                Printer printer = this.state.printers.get(filterIndex - 1);
                this.accountJobs.printerName = printer.printerId;
            }
            // A new group is registered with the job service only after it holds the merged jobs.
            if (newAccount)
                CloudPrintServices.jobService.addGroup(this.accountJobs);
            // -1 means the spinner has no selection; loadJobs(true) then builds it from the group
            // that now exists.
            if (filterIndex == -1)
                loadJobs(true);
        } finally {
            CloudPrintServices.taskProcessor.unlock();
        }
    }

    @Override
    public void onAccount(Account account) {
        // Updates for other accounts are ignored.
        if (this.accountState.selectedAccount == account)
            runSafely(new RefreshRunnable(this));
    }

    @Override
    protected void onAccountSelected() {
        loadJobs(true);
    }
}
