/*
 * Mutable context for one cloud operation: the account, printer and job it concerns, extra data
 * and an integer mode.
 */
package com.jalnetor.easyprint.cloudprint.state;

import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.callback.Copyable;
import com.jalnetor.easyprint.cloudprint.jobs.model.Job;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;

public class CloudState implements Copyable {

	public Account account;
	public Printer printer;
	public Job job;
	public Object data;
	public int mode;

	public void clear() {
		account = null;
		printer = null;
		job = null;
		data = null;
		// A cleared state uses -1 as its mode, whereas a new instance starts at 0.
		mode = -1;
	}

	@Override
	public String toString() {
		// Null parts are left out, so the text always starts with the mode.
		String text = String.format("Mode: %d ", mode);
		if (account != null)
			text = String.format("%sAccount: %s ", text, account.username);
		if (printer != null)
			text = String.format("%sPrinter: %s ", text, printer.name);
		if (job != null)
			text = String.format("%sJob: %s ", text, job.getCleanTitle());
		if (data != null)
			text = String.format("%sData: %s", text, data);
		return text;
	}

	@Override
	public Object copy() {
		// The copy shares the referenced account, printer, job and data objects with this state;
		// only the holder itself is new.
		CloudState copy = new CloudState();
		copy.account = account;
		copy.printer = printer;
		copy.job = job;
		copy.mode = mode;
		copy.data = data;
		return copy;
	}

}
