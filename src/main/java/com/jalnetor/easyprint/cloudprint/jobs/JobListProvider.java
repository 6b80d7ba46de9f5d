/*
 * Holds the cached per-account job lists and issues Cloud Print requests for fetching jobs,
 * deleting a job and reading Google Docs. The constructor wires in the account and printer
 * sources, creates the file cache and schedules a load. onLoad and onSave move jobList to and from
 * JobListCache. Requests fill the shared cache state before starting a task, and accept handles
 * finished results by fixing printer names on fetched jobs. Group edits go through the
 * synchronized runOperation, so adding a group and removing a job do not interleave.
 */
package com.jalnetor.easyprint.cloudprint.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.accounts.GoogleAccountsProvider;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.callback.ResultListener;
import com.jalnetor.easyprint.cloudprint.data.DataLoader;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.http.HttpAsyncTask;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.state.CloudState;
import com.jalnetor.easyprint.cloudprint.jobs.GUI.JobsListActivity;
import com.jalnetor.easyprint.cloudprint.jobs.model.AccountJobs;
import com.jalnetor.easyprint.cloudprint.jobs.model.AccountsJobs;
import com.jalnetor.easyprint.cloudprint.jobs.model.Job;
import com.jalnetor.easyprint.cloudprint.printers.PrintersController;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.errors.activity.ErrorActivity;

import java.util.List;

public class JobListProvider extends DataLoader<Job> implements ResultListener {
	/**
	 * Null until onLoad runs; getGroupAt and dropStaleGroups dereference it without a check.
	 */
	protected AccountsJobs jobList;
	protected PrintersController printers;
	private GoogleAccountsProvider accountManager;
	private JobListCache jobListCache;
	/**
	 * Action codes for runOperation; any other code is passed on to the base class.
	 */
	private final int ACTION_ADD_GROUP = 10;
	private final int ACTION_REMOVE_JOB = 11;

	public JobListProvider(Context context, PrintersController printersList, GoogleAccountsProvider ga) {
		// Any exception during setup is handed to ErrorActivity instead of propagating, so the
		// object can come back with fields still unset.
		try {
			accountManager = ga;
			printers = printersList;
			jobListCache = new JobListCache(context);
			scheduleLoad();
		} catch (Exception e) {
			ErrorActivity.startForException(context, e);
		}
	}

	/**
	 * param is either a Printer, whose account is looked up, or an Account. Without an activity
	 * the request runs through CloudPrintClient and its result is returned. With one it starts as a
	 * task, returns null, and delivers the result to accept.
	 */
	public final CloudResult prepareTask(MyActivity activity, Object param) {
		Printer printer = null;
		Account account = null;
		if (param instanceof Printer) {
			printer = (Printer) param;
			account = accountManager.findAccountForPrinter(printer);
		} else account = (Account) param;

		// cache is one state object reused by every request; clearing it first removes fields,
		// such as a job, left by an earlier request.
		cache.clear();
		cache.mode = CloudPrintClient.OP_GET_JOBS;
		cache.account = account;
		cache.printer = printer;
		if (activity == null) {
			CloudPrintClient adapter = new CloudPrintClient(null);
			return adapter.execute(cache);
		}
		HttpAsyncTask.start(activity, cache, this);
		return null;
	}

	public final void deleteJob(MyActivity activity, Account account, Job job) {
		// taskFor returns a fresh CloudState when there is no activity, so a background delete
		// does not overwrite the shared cache.
		CloudState state = taskFor(activity);
		state.clear();
		state.mode = CloudPrintClient.OP_REMOVE_JOB;
		state.account = account;
		state.job = job;
		if (activity == null) CloudPrintServices.taskProcessor.scheduleState(state);
		else HttpAsyncTask.start(activity, cache, null);
	}

	public void removeJobFromGroup(AccountJobs group, Job job) {
		// Routed through runOperation so the removal is synchronized with other group edits.
		runOperation(ACTION_REMOVE_JOB, group, job);
	}

	public final void loadGoogleDocs(MyActivity activity, Account account) {
		cache.clear();
		cache.mode = CloudPrintClient.OP_READ_GDOCS;
		cache.account = account;
		HttpAsyncTask.start(activity, cache, this);
	}

	public AccountJobs getGroupAt(int accountId) {
		// The argument is matched as an account id by jobList.findAccount.
		return jobList.findAccount(accountId);
	}

	public void addGroup(AccountJobs group) {
		runOperation(ACTION_ADD_GROUP, group, null);
	}

	/**
	 * Drops cached groups whose account is gone or whose printer is no longer listed. A save
	 * starts only when needClearCache is set and something was dropped.
	 */
	public final void dropStaleGroups(boolean needClearCache) {
		boolean needRemoveAccounts = false;
		boolean removedAny = false;
		String accountIds = null;

		// The packed string is searched for the char (accountId + 1); for example, account 4 is
		// looked up as char 5. A null result marks the group for removal.
		if (needClearCache) accountIds = accountManager.packAccountIds();

		// Walking backwards keeps the remaining indices valid while groups are removed.
		for (int i = jobList.accounts.size() - 1; i > -1; i--) {
			AccountJobs p = jobList.accounts.get(i);
			// Reset for each group so one group's result does not carry over to the next.
			needRemoveAccounts = false;

			if (needClearCache) {
				// Account already removed.
				needRemoveAccounts = accountIds == null ? true : false;
				if (!needRemoveAccounts) needRemoveAccounts = accountIds.indexOf((char) (p.accountId + 1)) == -1 ? true : false;
			}

			// A group tied to a printer is checked against the current printer list, and
			// indexOfPrinter returning -1 marks it for removal.
			if (p.printerName != null) needRemoveAccounts = printers.indexOfPrinter(p.accountId, null, p.printerName) == -1 ? true : false;

			if (needRemoveAccounts) {
				jobList.accounts.remove(i);
				removedAny = true;
			}
		}

		// When needClearCache is false, dropped groups are removed only from memory and no save is
		// scheduled here.
		if (removedAny) {
			Logger.log("Some cached jobs not actual. Need refresh from server", "JobListProvider");
			if (needClearCache) scheduleSave();
		}
	}

	private CloudState taskFor(Activity activity) {
		return activity == null ? new CloudState() : cache;
	}

	@Override
	protected synchronized Object runOperation(int actionCode, Object param1, Object param2) {
		AccountJobs group = null;
		switch (actionCode) {
			case ACTION_ADD_GROUP:
				group = (AccountJobs) param1;
				jobList.putAccount(group);
				return null;
			case ACTION_REMOVE_JOB:
				group = (AccountJobs) param1;
				Job job = (Job) param2;
				// List.remove(Object) drops the first element equal to job; an absent job leaves
				// the list unchanged.
				group.jobs.remove(job);
				return null;
			default:
				return super.runOperation(actionCode, param1, param2);
		}
	}

	@Override
	public boolean checkReady(Context c) {
		// The jobs list screen opens only when the base check passes, but the caller is always
		// told true.
		if (super.checkReady(c)) {
			Intent dialog = new Intent(c, JobsListActivity.class);
			c.startActivity(dialog);
		}
		return true;
	}

	@Override
	public void onSave() {
		jobListCache.save(jobList);
	}

	@Override
	public void onLoad() {
		jobList = jobListCache.loadGroups();
		// loaded is set only after jobList is assigned, and loadGroups never returns null, so code
		// that sees loaded also sees a list.
		loaded = true;
	}

	@Override
	public void accept(CloudResult resultCache) {
		// Only successful job fetches are handled; Google Docs results that reach here are
		// ignored.
		if (resultCache.mode != CloudPrintClient.OP_GET_JOBS) return;
		if (!resultCache.success) return;
		// The account id is read from the shared cache, which prepareTask filled when it started
		// the fetch.
		jobListCache.assignPrinters(this, cache.account.id, (List<Job>) resultCache.result);
	}
}
