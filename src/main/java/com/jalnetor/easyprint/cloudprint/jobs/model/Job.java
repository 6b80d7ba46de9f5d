/*
 * Describes one print job that can be serialized and sorted newest first, and renders its status
 * into a TextView. The status string selects a localized label and a color, and an error code
 * other than "0" is appended in parentheses. The date text is transient, so after deserialization
 * it stays null until setDateMillis is called again.
 */
package com.jalnetor.easyprint.cloudprint.jobs.model;

import android.graphics.Color;
import android.widget.TextView;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.util.DateFormats;
import com.jalnetor.easyprint.cloudprint.util.EditTextUtils;

import java.io.Serializable;
import java.util.Date;

public class Job implements Serializable, Comparable<Job> {
	private static final long serialVersionUID = 6923041072056517645L;

	/**
	 * Values stored in flags; markReadyToSend sets FLAG_SET.
	 */
	public static final int FLAG_NONE = 0;
	public static final int FLAG_SET = 1;
	public static final int FLAG_REMOVED = 2;

	public static final String STATUS_QUEUED = "QUEUED";
	private static final String STATUS_IN_PROGRESS = "IN_PROGRESS";
	private static final String STATUS_DONE = "DONE";
	public static final String STATUS_EXEC = "EXEC";
	public static final String STATUS_READY_SEND = "READY_SEND";
	public static final String STATUS_ERROR = "ERROR";
	private String title;
	public String printerName;
	private long dateMillis;
	private transient String dateText;
	public String status;
	public int flags = FLAG_NONE;
	/**
	 * "0" means no error; hasError compares against exactly this value.
	 */
	private String errorCode = "0";
	public String jobId;
	public String accountName;

	public Job(String jobTitle){
		title = jobTitle;
	}

	/**
	 * Removes the last " (...)" group, e.g. "Report (3 pages).pdf" gives lpos 6 and rpos 15, so
	 * "Report" + ".pdf" = "Report.pdf"; the title is returned unchanged when either bracket is
	 * missing or the last " (" comes after the last ')'.
	 */
	public String getCleanTitle() {
		int lpos = title.lastIndexOf(" (");
		int rpos = title.lastIndexOf(')');
		String clean = lpos > rpos || lpos == -1 || rpos == -1 ? //
				title : title.substring(0, lpos) + title.substring(rpos + 1);
		return clean;
	}

	public String getTitle() {
		return title;
	}

	public String getDateText() {
		return dateText;
	}

	public long getDateMillis() {
		return dateMillis;
	}

	public void setDateMillis(long value) {
		dateMillis = value;
		dateText = DateFormats.formatSmart(new Date(value), true);
	}

	public void setErrorCode(String code) {
		// Empty input and the literal text "null" both become "0", so hasError reports no error
		// for them.
		errorCode = EditTextUtils.isEmpty(code) || code.equals("null") ? "0" : code;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public boolean hasError() {
		return !errorCode.equals("0");
	}

	@Override
	public String toString() {
		return String.format("Title: %s. Printer: %s. Date: %s. Status: %s. ECode: %s. Id: %s. Flag: %d", title,
				printerName, dateText, status, errorCode, jobId, flags);
	}

	public void markReadyToSend() {
		flags = FLAG_SET;
		status = STATUS_READY_SEND;
	}

	@Override
	public int compareTo(Job another) {
		// Reversed date order: a later job compares as smaller, so sorting puts the newest job
		// first and equal times compare as 0.
		return dateMillis == another.getDateMillis() ? 0 : dateMillis < another.getDateMillis() ? 1 : -1;
	}

	/**
	 * Checks statuses in a fixed order; ERROR is matched by prefix, and for a longer status the
	 * character right after ERROR is skipped, so "ERROR_JAM" shows the error label followed by
	 * "JAM". Unknown statuses are logged and shown in white.
	 */
	public static final void showStatus(TextView textStatus, Job job) {
		int color;
		String status = job.status;

		if (status.equals(STATUS_DONE)) {
			status = AppResources.getString(R.string.jobs_status_done);
			color = Color.BLUE;
		} else if (status.equals(STATUS_QUEUED)) {
			status = AppResources.getString(R.string.jobs_status_queued);
			color = Color.YELLOW;
		} else if (status.equals(STATUS_IN_PROGRESS)) {
			status = AppResources.getString(R.string.jobs_status_inprogress);
			color = Color.GREEN;
		} else if (status.equals(STATUS_READY_SEND)) {
			status = AppResources.getString(R.string.jobs_status_sending);
			color = Color.MAGENTA;
		} else if (status.equals(STATUS_EXEC)) {
			status = AppResources.getString(R.string.jobs_status_exec);
			color = Color.GRAY;
		} else if (status.startsWith(STATUS_ERROR)) {
			status = status.equals(STATUS_ERROR) ? //
					AppResources.getString(R.string.jobs_status_error) : //
					AppResources.getString(R.string.jobs_status_error) + status.substring(STATUS_ERROR.length() + 1);
			color = Color.RED;
		} else {
			Logger.log(String.format("Unknown job status: \"%s\"", status), "JobListProvider");
			color = Color.WHITE;
		}

		// The error code is appended after the label choice, so it appears with any status, not
		// only ERROR ones.
		textStatus.setText(job.hasError() ? String.format("%s (%s)", status, job.getErrorCode()) : status);
		textStatus.setTextColor(color);
	}
}
