/*
 * Static entry point that turns cloud print JSON responses into fields of a CloudResult. Printers,
 * invites, jobs and permissions are handed to shared adapter instances, each of which writes
 * success and result into the passed CloudResult. Status responses are handled here: the success
 * flag and message are read, and known English server messages are swapped for localized resource
 * strings. parseSuccess is the common success check that the adapters also call, so a null object
 * or a missing flag reads as failure. Callers must set result.mode before parseStatus, because the
 * mode picks between message variants.
 */
package com.jalnetor.easyprint.cloudprint.json;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.json.adapter.JobJsonAdapter;
import com.jalnetor.easyprint.cloudprint.json.adapter.PermissionJsonAdapter;
import com.jalnetor.easyprint.cloudprint.json.adapter.PrinterJsonAdapter;
import com.jalnetor.easyprint.cloudprint.util.AppResources;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudJsonParser {
	/**
	 * The three adapters are single shared instances; only PermissionJsonAdapter keeps state, a
	 * list it rebuilds on each parse.
	 */
	private final static PrinterJsonAdapter printerAdapter = new PrinterJsonAdapter();
	private final static JobJsonAdapter jobAdapter = new JobJsonAdapter();
	private final static PermissionJsonAdapter permissionAdapter = new PermissionJsonAdapter();

	public final static void parsePermissions(JSONObject json, CloudResult result) {
		permissionAdapter.parse(json, result);
	}

	public final static void parsePrinters(JSONObject json, int accountId, CloudResult result) {
		printerAdapter.parsePrinters(json, accountId, result);
	}

	/**
	 * result.result should already hold the printer list from parsePrinters, or null, because
	 * invites are inserted at the front of that list.
	 */
	public final static void parseInvites(JSONObject json, int accountId, CloudResult result) {
		printerAdapter.parseInvites(json, accountId, result);
	}

	public final static void parseJobs(JSONObject json, CloudResult result) {
		jobAdapter.parse(json, result);
	}

	public final static void parseStatus(JSONObject json, CloudResult result) {
		// success is set apart from the message, so a response that has a message but no success
		// flag still reports failure.
		result.success = parseSuccess(json);
		String msg = null;
		try {
			msg = json.getString("message");
		} catch (JSONException e) {
			// Mode 13 carries the accept flag of an invite as its result.
			if (result.mode == CloudPrintClient.OP_INVITE_ACCEPT) {
				// Precondition: for this mode the caller stored a Boolean in result.result.
				boolean accept = (Boolean) result.result;
				if (accept)
					msg = AppResources.getString(R.string.http_printer_invite_accept);
				else
					msg = AppResources.getString(R.string.http_printer_invite_cancel);
			} else
				Logger.error(e);
		}
		// Replace known server messages with localized ones.
		if (msg != null) {
			// Sharing and removing a share both return this same server text, so the mode decides:
			// OP_SHARE gets the share text and any other mode gets the removal text.
			if (msg.equals("Printer shared successfully."))
				if (result.mode == CloudPrintClient.OP_SHARE)
					msg = AppResources.getString(R.string.http_printer_share);
				else
					msg = AppResources.getString(R.string.http_printer_shared_remove);
			else if (msg.equals("Printer deleted successfully."))
				msg = AppResources.getString(R.string.http_printer_remove);
			else if (msg.equals("Unknown printer."))
				msg = AppResources.getString(R.string.http_printer_unknown);
			else if (msg.equals("User is not authorized."))
				msg = AppResources.getString(R.string.http_account_not_auth);
			else if (msg.equals("Print job deleted successfully."))
				msg = AppResources.getString(R.string.http_job_remove);
			else if (msg.equals("Unknown job id"))
				msg = AppResources.getString(R.string.http_job_unknown);
			else if (msg.equals("Print job added."))
				msg = AppResources.getString(R.string.http_job_added);
			else if (msg.equals("Missing required parameters."))
				msg = AppResources.getString(R.string.http_error_req_param);
		}
		// Unrecognized messages pass through unchanged; a missing message outside an invite accept
		// leaves message null.
		result.message = msg;
	}

	public static boolean parseSuccess(JSONObject json) {
		// A missing or non-boolean success key is logged and, like a null object, yields false.
		if (json != null)
			try {
				return json.getBoolean("success");
			} catch (JSONException e) {
				Logger.error(e);
			}
		return false;
	}

}
