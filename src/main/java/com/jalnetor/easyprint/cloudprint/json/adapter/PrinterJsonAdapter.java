/*
 * Turns printer list and invite responses into Printer objects stored in a shared CloudResult.
 * parsePrinters builds the list from the printers array and stamps each printer with the account
 * id and an owner flag taken from its tags. parseInvites runs afterwards on the same CloudResult:
 * it reads the list that parsePrinters left in result.result and inserts invited printers at its
 * front. Both use parsePrinter for the common fields, and an entry missing any required field is
 * logged and skipped.
 */
package com.jalnetor.easyprint.cloudprint.json.adapter;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.json.CloudJsonParser;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.easyprint.cloudprint.printers.data.PrinterUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrinterJsonAdapter {
	public final void parsePrinters(JSONObject json, int accountId, CloudResult result) {
		Logger.log("Get printers from json object...", "JsonAdapter");

		result.success = CloudJsonParser.parseSuccess(json);
		if (!result.success)
			result.result = null;
		else {
			List<Printer> printers = new ArrayList<>();
			try {
				JSONArray jsonPrinters = json.getJSONArray("printers");
				for (int i = 0; i < jsonPrinters.length(); i++) {
					JSONObject jsonPrinter = jsonPrinters.getJSONObject(i);
					Printer printer = parsePrinter(jsonPrinter);
					if (printer != null) {
						// The account id and owner flag are not part of the printer JSON fields;
						// they come from the caller and from the tags.
						printer.accountId = accountId;
						printer.owner = hasOwnTag(jsonPrinter);
						printers.add(printer);
						Logger.log(String.format("Add printer: %s", printer), "JsonAdapter");
					}
				}
				Logger.log(String.format("Total printers: %d", printers.size()), "JsonAdapter");
				result.result = printers;
			} catch (JSONException e) {
				Logger.error(e);
				result.success = false;
			}
		}
	}

	public final void parseInvites(JSONObject json, int accountId, CloudResult result) {
		@SuppressWarnings("unchecked")
		List<Printer> printers = (List<Printer>) result.result;
		if (printers == null)
			printers = new ArrayList<>();

		Logger.log("Get invites from json object...", "JsonAdapter");

		// Unlike parsePrinters, a failed invite response leaves result.success and result.result
		// untouched, so the printer list from the earlier step survives.
		boolean success = CloudJsonParser.parseSuccess(json);

		if (success) {
			try {
				JSONArray jsonPrinters = json.getJSONArray("invites");
				int count = 0;
				for (int i = 0; i < jsonPrinters.length(); i++) {
					JSONObject jsonPrinter = jsonPrinters.getJSONObject(i);
					Printer printer = parseInvite(jsonPrinter);
					if (printer != null) {
						// Each invite goes to index 0, so invites end up in reverse array order:
						// invites A, B before printer P give [B, A, P].
						printer.accountId = accountId;
						// Invites go in front of the printers.
						printers.add(0, printer);
						Logger.log(String.format("Add invite: %s", printer), "JsonAdapter");
						count++;
					}
				}
				Logger.log(String.format("Total invites: %d", count), "JsonAdapter");
				// Writing the list back matters when result.result was null and a fresh list was
				// created above.
				result.result = printers;
			} catch (JSONException e) {
				Logger.error(e);
				result.success = false;
			}
		}
	}

	private final Printer parseInvite(JSONObject json) {
		try {
			// An invite wraps the printer under "printer" and the inviting user under "sender";
			// the sender is stored as the printer's user.
			Printer printer = parsePrinter(json.getJSONObject("printer"));
			if (printer == null) {
				return null;
			}

			PrinterUser sender = new PrinterUser();
			JSONObject jsonSender = json.getJSONObject("sender");
			sender.name = jsonSender.getString("name");
			sender.email = jsonSender.getString("email");

			printer.user = sender;

			return printer;
		} catch (JSONException e) {
			Logger.error(e);
			return null;
		}
	}

	private final boolean hasOwnTag(JSONObject json) {
		try {
			JSONArray jsonTags = json.getJSONArray("tags");
			for (int i = 0; i < jsonTags.length(); i++) {
				String tag = (String) jsonTags.get(i);
				// Only an exact "^own" tag counts; a readable tags array without it returns false.
				if (tag.equals("^own"))
					return true;
			}
			return false;
		} catch (JSONException e) {
			// Printers without readable tags count as own.
		}
		return true;
	}

	private final Printer parsePrinter(JSONObject json) {
		try {
			// All seven fields are required; any missing or mistyped one makes the whole printer
			// null rather than partly filled.
			Printer printer = new Printer();
			printer.printerId = json.getString("id");
			printer.name = json.getString("name");
			printer.timestamp = json.getLong("createTime");
			printer.number = json.getInt("numberOfDocuments");
			printer.total = json.getInt("numberOfPages");
			printer.status = json.getString("status");
			printer.type = json.getString("type");
			return printer;
		} catch (JSONException e) {
			Logger.error(e);
			return null;
		}
	}

}
