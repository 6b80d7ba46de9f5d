/*
 * Loads and saves the per-account job lists in a file store named "jobs", and tidies them on load.
 * loadGroups reads the stored AccountsJobs and replaces null containers with empty ones, so
 * callers can iterate without null checks. It then drops local jobs that are more than a week old.
 * assignPrinters rewrites the printer names on freshly fetched jobs to match the printers the
 * provider knows.
 */
package com.jalnetor.easyprint.cloudprint.jobs;

import android.content.Context;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.cloudprint.data.FileStore;
import com.jalnetor.easyprint.cloudprint.jobs.model.AccountJobs;
import com.jalnetor.easyprint.cloudprint.jobs.model.AccountsJobs;
import com.jalnetor.easyprint.cloudprint.jobs.model.Job;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.easyprint.cloudprint.util.DateFormats;

import java.util.ArrayList;
import java.util.List;

public class JobListCache extends FileStore<AccountsJobs> {
	public JobListCache(Context c) {
		super(c);
	}

	public AccountsJobs loadGroups() {
		AccountsJobs jobList = super.load(AccountsJobs.class);
		if (jobList == null) jobList = new AccountsJobs();
		if (jobList.accounts == null) jobList.accounts = new ArrayList<AccountJobs>();
		else {
			long now = DateFormats.currentDate().getTime();
			for (AccountJobs group : jobList.accounts) {
				if (group.jobs == null) group.jobs = new ArrayList<Job>();
				Logger.log(String.format("%s", group), getLogTag());

				int localJobsCount = 0;
				// Iterating from the end lets remove(i) run without skipping the job that would
				// shift into slot i.
				for (int i = group.jobs.size() - 1; i > -1; i--) {
					Job job = group.jobs.get(i);
					// A job with no jobId exists only on the device; only these are counted and
					// aged out.
					if (job.jobId == null) {
						++localJobsCount;
						// older than seven days
						if (now - job.getDateMillis() > 604800000L) {
							Logger.log(String.format("Local job %s is very old. Remove it", job.getCleanTitle()), "JobListProvider");
							group.jobs.remove(i);
							continue;
						}
					}
					job.setDateMillis(job.getDateMillis());
					job.setErrorCode(job.getErrorCode());
				}

				if (localJobsCount > 0) Logger.log(String.format("Presents %d local jobs.", localJobsCount), "JobListProvider");
			}
		}
		return jobList;
	}

	@Override
	protected String getFileName() {
		return "jobs";
	}

	@Override
	protected String getLogTag() {
		return "JobListProvider";
	}

	public final void assignPrinters(JobListProvider provider, int accountId, List<Job> jobs) {
		if (jobs == null || jobs.size() == 0) return;
		for (Job job : jobs) {
			// A job whose printer is not found gets a null printerName; otherwise its name is
			// replaced by the matching printer's own name.
			Printer printer = provider.printers.findPrinter(accountId, null, job.printerName);
			if (printer == null) job.printerName = null;
			else job.printerName = printer.name;
		}
	}
}
