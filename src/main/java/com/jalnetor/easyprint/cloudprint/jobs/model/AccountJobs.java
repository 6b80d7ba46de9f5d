/*
 * Holds the serializable job list and printer name for one account, keyed by a fixed account id;
 * jobs must be set before toString is called.
 */
package com.jalnetor.easyprint.cloudprint.jobs.model;

import java.io.Serializable;
import java.util.List;

public class AccountJobs implements Serializable {
	private static final long serialVersionUID = 937382075009741710L;

	public final int accountId;
	public List<Job> jobs;
	public String printerName;

	public AccountJobs(int accountId) {
		this.accountId = accountId;
	}

	@Override
	public String toString() {
		return String.format("Jobs: %d. Printer: %s. AccoundId: %d", jobs.size(), printerName, accountId);
	}
}
