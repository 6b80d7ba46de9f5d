/*
 * Builds a tree of Google Docs items from a single feed request, downloads an item when needed,
 * and removes its temp file. loadDocs resets the counters and stores result and session in fields
 * for fetchDocuments to use. fetchDocuments parses each feed entry, and attachChildren nests the
 * entries under one another or under a synthetic root. Because result and session are per-call
 * fields, calls to loadDocs on one instance must not overlap. On success, result carries the root
 * and DocsFolderNode.account records whose tree it is.
 */
package com.jalnetor.easyprint.cloudprint.GDocs;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.EasyPrintApp;
import com.jalnetor.easyprint.Native;
import com.jalnetor.easyprint.cloudprint.GDocs.model.DocsFolderNode;
import com.jalnetor.easyprint.cloudprint.callback.AccountCheck;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.http.HttpAdapter;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.state.CloudState;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleDocsLoader {
	private SimpleDateFormat dateFormat;
	/**
	 * These counts are used only for the summary log line.
	 */
	private int collectionCount, documentCount;
	private CloudResult result;
	private CloudState session;

	public GoogleDocsLoader() {
		dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
		// Feed times are in UTC ("...000Z"); the zone suffix itself is not read.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	public final void loadDocs(CloudState session, CloudResult result) {
		Logger.log("Read google docs...", "GoogleDocs");

		// A synthetic root with id "root" that receives every entry not nested under another
		// entry.
		DocsFolderNode item = new DocsFolderNode();
		item.type = "folder";
		item.id = "root";

		collectionCount = 0;
		documentCount = 0;

		this.result = result;
		this.session = session;
		// On failure, result keeps whatever fetchDocuments or HttpAdapter.requestJson wrote into
		// it.
		if (fetchDocuments(item)) {
			Logger.log(String.format("Total collections: %d. Documents: %d",
					collectionCount, documentCount), "GoogleDocs");

			result.success = true;
			result.result = item;
			// The adapter compares against this to decide whether a reload can reuse the tree.
			DocsFolderNode.account = session.account;
		}
	}

	public final boolean validateItem(AccountCheck check, CloudState state,
			CloudResult result) {
		DocsFolderNode item = (DocsFolderNode) state.data;
		// Editable items need no download and pass at once.
		if (item.isEditable())
			return true;
		String token = null;
		// Spreadsheets first need the OP_AUTH_GDOCS check, and a failed check returns false
		// without touching result.
		if ("spreadsheet".equals(item.type)) {
			if (!check.check(state.account, CloudPrintClient.OP_AUTH_GDOCS))
				return false;
			token = state.account.cachedName;
		} else {
			token = state.account.cachedToken;
		}

		// A non-null return is an error message, which is copied into result.
		String error = HttpAdapter.downloadFile(item.downloadUrl, token, item);

		if (error != null) {
			result.success = false;
			result.message = error;
			return false;
		}

		return true;
	}

	public final void deleteTempFile(DocsFolderNode item) {
		if (item.etag == null)
			return;

		try {
			String s = item.etag.substring("file://".length());
			File file = new File(s);
			if (file.exists()) {
				Logger.log(String.format("Remove temp file: %s", s),
						"GoogleDocs");
				file.delete();
			}
			// Cleared even when no file existed, so a second call does nothing.
			item.etag = null;
		} catch (Exception ex) {
			Logger.logError(ex);
		}
	}

	private final boolean fetchDocuments(DocsFolderNode parent) {
		String args = null;
		// One request returns the whole feed; the tree is built from it locally.
		String url = buildFeedUrl(52, args, null);

		JSONObject data = HttpAdapter.requestJson(result, url,
				session.account.cachedToken, null);
		// requestJson was given result, so reporting the error is left to it.
		if (data == null) {
			return false;
		}

		List<DocsFolderNode> list = new ArrayList<DocsFolderNode>();

		try {

			JSONObject feed = data.getJSONObject("feed");
			if (feed.has("entry")) {
				JSONArray items = feed.getJSONArray("entry");
				for (int i = 0; i < items.length(); i++) {
					JSONObject jsonItem = items.getJSONObject(i);
					DocsFolderNode item = new DocsFolderNode();

					// The resource id has the form "type:id" and is split at the first colon, so
					// "document:abc" gives type "document" and id "abc".
					item.type = jsonItem.getJSONObject("gd$resourceId").getString("$t");
					int index = item.type.indexOf(':');
					// A single entry without a colon aborts the whole load.
					if (index == -1) {
						Logger.log(
								String.format("Can not find symbol in: %s",
										data.toString()));
						return false;
					}

					item.id = item.type.substring(index + 1);
					item.type = item.type.substring(0, index);

					item.title = jsonItem.getJSONObject("title").getString("$t");
					item.downloadUrl = jsonItem.getJSONObject("content").getString("src");

					JSONArray feedLinks = jsonItem.getJSONArray("link");
					JSONObject feedLink = feedLinks.getJSONObject(0);
					// The first link's href is kept in etag only for the time being;
					// attachChildren uses it to find the parent and then clears it.
					item.etag = feedLink.getString("href");

					// author receives the first author's name, and the adapter shows it as
					// the author.
					item.author = jsonItem.getJSONArray("author")
							.getJSONObject(0).getJSONObject("name")
							.getString("$t");
					// parseDate yields null for a missing or unparsable field.
					item.modifiedDate = parseDate(jsonItem, "published");
					item.createdDate = parseDate(jsonItem, "updated");

					// When the first link has a title, the second link's href is used as url;
					// otherwise the first href serves as url.
					if (feedLink.has("title"))
						item.url = jsonItem.getJSONArray("link")
								.getJSONObject(1).getString("href");
					else
						item.url = item.etag;

					if (item.isFolder())
						collectionCount++;
					else
						documentCount++;

					list.add(item);
				}

				// Only runs when the feed has entries, so an empty feed still succeeds with an
				// empty root.
				attachChildren(parent, list);
			}

		} catch (JSONException ex) {
			Logger.log("Find error in getDocs:", "GoogleDocs");
			Logger.logError(ex);
			result.success = false;
			result.message = ex.getMessage();
			return false;
		}

		return true;
	}

	private final Date parseDate(JSONObject jsonItem, String fieldName) {
		Date date = null;
		try {
			String s = jsonItem.getJSONObject(fieldName).getString("$t");
			date = dateFormat.parse(s);
		} catch (Exception e) {
			Logger.logError(e);
		}

		return date;
	}

	// Each item goes under the first other item whose id its link contains,
	// otherwise under the given parent.
	private final void attachChildren(DocsFolderNode parent,
			List<DocsFolderNode> items) {
		// For example, with A (id "f1") and B whose link is ".../f1/...", B goes under A, while A
		// goes to the root unless its own link contains another item's id.
		for (int i = 0; i < items.size(); i++) {
			DocsFolderNode child = items.get(i);
			String etag = child.etag;
			for (int j = 0; j < items.size(); j++) {
				if (i == j)
					continue;

				DocsFolderNode otherChild = items.get(j);
				if (etag.contains(otherChild.id)) {
					otherChild.children.add(child);
					// Clearing etag marks the child as placed, so the check below sends only
					// unmatched items to the root.
					child.etag = null;
					child.parent = otherChild;
					break;
				}
			}

			if (child.etag != null) {
				parent.children.add(child);
				child.parent = parent;
				child.etag = null;
			}
		}
	}

	private final String buildFeedUrl(int what, String arg1, String account) {
		return Native.getUrl(EasyPrintApp.appContext, what, arg1, account).toString();
	}
}
