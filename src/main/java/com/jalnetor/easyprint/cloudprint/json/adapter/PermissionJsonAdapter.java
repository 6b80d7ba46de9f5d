/*
 * Builds the list of users who can access one printer from a printer lookup response. Only the
 * first entry of the printers array is read. Its access and pending_access arrays are walked in
 * that order, and each entry becomes a PrinterPermission, flagged pending when it comes from the
 * second array. The list lives in a field and is replaced on each parse, because parsePermission
 * searches it to merge repeated users; parsePermission therefore depends on parse having created
 * it.
 */
package com.jalnetor.easyprint.cloudprint.json.adapter;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.json.CloudJsonParser;
import com.jalnetor.easyprint.cloudprint.printers.data.PrinterPermission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PermissionJsonAdapter {

	private List<PrinterPermission> permissions;

	public final void parse(JSONObject json, CloudResult result) {
		Logger.log("Get permissions from json object...", "JsonAdapter");

		result.success = CloudJsonParser.parseSuccess(json);
		permissions = new ArrayList<>();

		result.success = CloudJsonParser.parseSuccess(json);
		if (!result.success)
			result.result = null;
		else
			try {
				// An empty printers array or a missing access array throws JSONException, which
				// turns success off while result.result keeps its prior value.
				JSONObject jsonPrinter = json.getJSONArray("printers").getJSONObject(0);
				// First granted access, then pending access.
				for (int i = 0; i < 2; i++) {
					JSONArray jsonAccess;
					if (i == 0)
						jsonAccess = jsonPrinter.getJSONArray("access");
					else
						jsonAccess = jsonPrinter.getJSONArray("pending_access");

					for (int j = 0; j < jsonAccess.length(); j++) {
						PrinterPermission perm = parsePermission(jsonAccess.getJSONObject(j));
						if (perm != null) {
							permissions.add(perm);
							// The flag is set after adding, on the same object held by the list. A
							// user merged from pending_access into an earlier granted entry keeps
							// pending false.
							perm.pending = i == 1;
							Logger.log(String.format("Add permission: %s", perm), "JsonAdapter");
						}
					}
				}
				Logger.log(String.format("Total permissions: %d", permissions.size()), "JsonAdapter");
				result.result = permissions;
			} catch (JSONException e) {
				Logger.error(e);
				result.success = false;
			}
	}

	private final PrinterPermission parsePermission(JSONObject jsonPerm) {
		try {
			String name = jsonPerm.getString("name");
			String email = jsonPerm.getString("email");
			String role = jsonPerm.getString("role");
			// Example: two entries with the same name and email and roles READER and WRITER yield
			// one permission with role "READER WRITER".
			for (PrinterPermission permission : permissions) {
				if (permission.userName.equals(name) && permission.email.equals(email)) {
					// Same user: merge the role into the existing entry.
					permission.role += " " + role;
					// Null tells parse to add nothing, because the role now lives in the earlier
					// entry.
					return null;
				}
			}
			return new PrinterPermission(name, email, role);
		} catch (JSONException e) {
			Logger.log("Find error in getPermissionFromJson:", "JsonAdapter");
			Logger.error(e);
		}
		return null;
	}

}
