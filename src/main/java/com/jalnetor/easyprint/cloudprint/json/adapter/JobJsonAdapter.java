/*
 * Converts a job list response into a sorted list of Job objects stored in the CloudResult. parse
 * checks the success flag, walks the jobs array, builds one Job per entry through parseJob and
 * sorts the list by Job's natural order. An entry that fails to parse is logged and skipped rather
 * than failing the whole list.
 */
package com.jalnetor.easyprint.cloudprint.json.adapter;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.jobs.model.Job;
import com.jalnetor.easyprint.cloudprint.json.CloudJsonParser;
import com.jalnetor.easyprint.cloudprint.util.DateFormats;
import com.jalnetor.easyprint.cloudprint.util.EditTextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobJsonAdapter {
	public final void parse(JSONObject json, CloudResult result) {
		Logger.log("Get jobs list from json object...", "JsonAdapter");

		result.success = CloudJsonParser.parseSuccess(json);
		// On failure result.result is cleared. If the jobs array is missing or malformed, success
		// is turned off but result.result keeps whatever it held before.
		if (!result.success)
			result.result = null;
		else {
			List<Job> jobs = new ArrayList<>();
			try {
				JSONArray jsonJobs = json.getJSONArray("jobs");
				DateFormats.currentDate();

				for (int i = 0; i < jsonJobs.length(); i++) {
					JSONObject jsonJob = jsonJobs.getJSONObject(i);
					Job job = parseJob(jsonJob);
					if (job != null) {
						jobs.add(job);
					}
				}
				Collections.sort(jobs);
				Logger.log(String.format("Total jobs: %d", jobs.size()), "JsonAdapter");
				result.result = jobs;
			} catch (JSONException e) {
				Logger.error(e);
				result.success = false;
			}
		}
	}

	private final Job parseJob(JSONObject json) {
		try {
			String title = json.getString("title");
			// The first "ts-" tag is appended to the title in parentheses.
			if (json.has("tags")) {
				JSONArray jsonTags = json.getJSONArray("tags");
				for (int i = 0; i < jsonTags.length(); i++) {
					String tag = (String) jsonTags.get(i);
					if (!EditTextUtils.isEmpty(tag) && tag.startsWith("ts-")) {
						// Example: title "Report" with tags ["x", "ts-Office"] becomes "Report
						// (Office)", since substring(3) drops the "ts-" prefix.
						title = String.format("%s (%s)", title, tag.substring(3));
						break;
					}
				}
			}
			Job job = new Job(title);
			job.jobId = json.getString("id");
			// Both the account name and the printer name receive the raw printer id, not a display
			// name.
			job.accountName = json.getString("printerid");
			job.printerName = job.accountName;
			// updateTime arrives as a string of milliseconds; a non-numeric value throws
			// NumberFormatException, which drops only this job.
			job.setDateMillis(Long.parseLong(json.getString("updateTime")));
			job.status = json.getString("status");
			job.setErrorCode(json.getString("errorCode"));
			return job;
		} catch (JSONException | NumberFormatException e) {
			Logger.error(e);
		}
		return null;
	}

}
