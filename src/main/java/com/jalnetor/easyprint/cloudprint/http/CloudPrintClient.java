/*
 * Runs one cloud print operation per call to execute. Each call resets a shared CloudResult and
 * makes sure the account holds a fresh token through check. It then dispatches on the request mode
 * to a private method, which shows a progress text through the StringListener, builds an endpoint
 * URL with buildUrl, sends it through HttpAdapter and lets CloudJsonParser fill that same result.
 * Because execute always returns the same result object, a second call overwrites what the first
 * one returned. Sign-in stores the received token and its time on the Account, and later calls
 * reuse the token until RequestHelper reports it expired.
 */
package com.jalnetor.easyprint.cloudprint.http;

import android.app.Activity;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.EasyPrintApp;
import com.jalnetor.easyprint.Native;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.GDocs.GoogleDocsLoader;
import com.jalnetor.easyprint.cloudprint.GDocs.model.DocsFolderNode;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.jobs.model.Job;
import com.jalnetor.easyprint.cloudprint.callback.AccountCheck;
import com.jalnetor.easyprint.cloudprint.callback.StringListener;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.state.CloudState;
import com.jalnetor.easyprint.cloudprint.json.CloudJsonParser;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.easyprint.cloudprint.util.EditTextUtils;
import com.jalnetor.easyprint.cloudprint.util.UrlEncoder;
import com.jalnetor.easyprint.cloudprint.ui.ProgressHelper;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;
import com.jalnetor.sharebox.ShareBoxProvider;
import com.jalnetor.sharebox.model.Entry;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.entity.mime.MultipartEntity;

import org.json.JSONObject;

public class CloudPrintClient implements AccountCheck {

	/**
	 * Operation codes carried in CloudState.mode: execute dispatches on them, RequestHelper picks
	 * progress text by them, and buildUrl passes them to Native.getUrl to choose the endpoint.
	 */
	public static final int OP_PRINT = 2;
	public static final int OP_PRINT_GDOCS = 3;
	public static final int OP_PRINT_URL = 4;
	public static final int OP_PRINT_SHAREBOX = 5;
	public static final int OP_GET_PRINTERS = 1;

	public static final int OP_REMOVE_PRINTER = 10;

	public static final int OP_GET_JOBS = 11;
	public static final int OP_REMOVE_JOB = 12;
	public static final int OP_INVITE_ACCEPT = 13;
	public static final int OP_GET_PERMISSIONS = 14;
	public static final int OP_UNSHARE = 15;
	public static final int OP_SHARE = 16;

	public static final int OP_SIGN_IN = 0;
	public static final int OP_READ_GDOCS = 17;
	public static final int OP_AUTH_GDOCS = 18;

	/**
	 * Used only to pick the progress text for a declined invite; the request itself still goes to
	 * the OP_INVITE_ACCEPT URL with the value "false".
	 */
	protected static final int OP_INVITE_CANCEL = 50;
	public static final int OP_INVITE_REJECT = 52;

	/**
	 * Requested only by fetchInvites, right after a printer list was parsed.
	 */
	private static final int OP_GET_INVITES = 51;

	/**
	 * Reset and returned by every execute call; HttpAdapter and CloudJsonParser write into it
	 * during the request.
	 */
	private CloudResult response = new CloudResult();
	private RequestHelper messages = new RequestHelper();
	private GoogleDocsLoader gdocsHelper = new GoogleDocsLoader();
	/**
	 * Read only in check, as the exception message when a Google Docs read arrives without an
	 * account.
	 */
	private CloudState currentRequest;
	private StringListener listener;

	public CloudPrintClient(StringListener listener) {
		this.listener = listener;
	}

	public CloudResult execute(CloudState request) {
		response.reset();
		int mode = request.mode;

		response.mode = request.mode;

		Logger.log(String.format("HttpRequest: %s", request.toString()), "HttpAdapter");

		currentRequest = request;
		// Success starts true, so it stays true unless check, HttpAdapter or a parser sets it
		// false.
		response.success = true;

		// For OP_READ_GDOCS with a null account, check throws a RuntimeException instead of
		// returning.
		boolean auth = check(request.account, mode);
		if (!auth) {
			return response;
		}

		// check always performs a fresh sign-in for this mode, so the result already holds the
		// account.
		if (mode == OP_SIGN_IN) {
			// Authorization.
			return response;
		}

		if (mode == OP_GET_PRINTERS) {
			fetchPrinters(request.account);
		} else if (CloudPrintClient.isPrintOperation(mode)) {
			printDocument(request);
		} else if (mode == OP_REMOVE_PRINTER || mode == OP_UNSHARE) {
			removePrinter(request);
		} else if (mode == OP_GET_JOBS) {
			getJobs(request);
		} else if (mode == OP_REMOVE_JOB) {
			removeJob(request);
		} else if (mode == OP_INVITE_ACCEPT) {
			// request.data must hold a Boolean here; it is unboxed to choose between accept and
			// decline.
			inviteToPrinter(request.account, request.printer, (Boolean) request.data);
		} else if (mode == OP_GET_PERMISSIONS) {
			getPermissions(request);
		} else if (mode == OP_SHARE) {
			shareWithUsers(request);
		} else if (mode == OP_READ_GDOCS) {
			readGDocs(request);
		} else {
			Logger.log(String.format("Unknown HttpThreadRequest mode: %d", mode), "HttpAdapter");
		}

		Logger.log(String.format("HttpResponse: %s", response.toString()), "HttpAdapter");

		return response;
	}

	/**
	 * Takes a String progress text from HttpAsyncTask.onProgressUpdate or the final CloudResult
	 * from onPostExecute. Any other type fails the cast below.
	 */
	public static void showResult(Activity activity, Object result) {
		ProgressHelper.dismissProgress();

		if (result instanceof String) {
			String message = (String) result;
			ProgressHelper.showProgressMessage(activity, message);
			return;
		}

		CloudResult response = (CloudResult) result;

		if (EditTextUtils.isEmpty(response.message)) {
			return;
		}
		// The toast is shown only when the result carries a message; success and failure get
		// different style values.
		int style = response.success ? -1 : 2;

		ToastHelper.showCustomToast(activity, response.message, style, response.success);
	}

	public static boolean isPrintOperation(int mode) {
		return mode == OP_PRINT || mode == OP_PRINT_GDOCS || mode == OP_PRINT_URL || mode == OP_PRINT_SHAREBOX;
	}

	/**
	 * Rewrites the job status to "<STATUS_ERROR>: <message>". A status that already starts with
	 * STATUS_ERROR and has more text after it is kept, so the first detailed error is not
	 * overwritten. A status equal to STATUS_ERROR alone is replaced.
	 */
	public final void markError(CloudState request) {
		boolean notMark = request.job.status.startsWith(Job.STATUS_ERROR) && !request.job.status.equals(Job.STATUS_ERROR);
		if (!notMark) {
			String status = Job.STATUS_ERROR;
			String message = response.message;
			request.job.status = String.format("%s: %s", status, message);
		}
	}

	private void readGDocs(CloudState request) {
		messages.showToast(OP_READ_GDOCS, listener);
		gdocsHelper.loadDocs(request, response);
	}

	/**
	 * request.data is a list of addresses, and each one gets its own share request. The addresses
	 * whose request leaves response.success true are collected, and that list becomes the result.
	 * Overall success means at least one address was shared; an empty input list gives success
	 * false.
	 */
	private void shareWithUsers(CloudState request) {
		messages.showToast(OP_SHARE, listener);

		@SuppressWarnings("unchecked")
		List<String> emails = (List<String>) request.data;

		List<String> victims = new ArrayList<String>();

		for (String email : emails) {
			Logger.log(String.format("Share printer \"%s\" to: %s", request.printer.name, email), "HttpAdapter");

			String url = buildUrl(OP_SHARE, request.printer.printerId, email);
			JSONObject json = HttpAdapter.requestJson(response, url, request.account.auth, null);
			if (json != null) {
				CloudJsonParser.parseStatus(json, response);
			}
			if (response.success) {
				victims.add(email);
			}
		}
		response.result = victims;
		response.success = !victims.isEmpty();
	}

	private void getPermissions(CloudState request) {
		// Get permission.
		messages.showToast(OP_GET_PERMISSIONS, listener);
		Logger.log(String.format("Get permissions of printer \"%s\"", request.printer.name), "HttpAdapter");
		String url = buildUrl(OP_GET_PERMISSIONS, request.printer.printerId, null);
		JSONObject json = HttpAdapter.requestJson(response, url, request.account.auth, null);
		if (json != null) {
			CloudJsonParser.parsePermissions(json, response);
		}
	}

	private void removeJob(CloudState request) {
		messages.showToast(OP_REMOVE_JOB, listener);
		Logger.log(String.format("Remove job %s of account \"%s\"", request.job.getTitle(), request.account.username),
				"HttpAdapter");
		String url = buildUrl(OP_REMOVE_JOB, request.job.jobId, null);
		JSONObject json = HttpAdapter.requestJson(response, url, request.account.auth, null);
		if (json != null) {
			CloudJsonParser.parseStatus(json, response);
		}
	}

	private void getJobs(CloudState request) {
		messages.showToast(OP_GET_JOBS, listener);
		// A null printer lists jobs over all printers: the URL is then built without a printer id.
		String printerName = request.printer == null ? "all printers" : request.printer.name;
		Logger.log(String.format("Get job list from \"%s\" of account \"%s\"", printerName, request.account.username),
				"HttpAdapter");

		String url = request.printer == null ? buildUrl(OP_GET_JOBS, null, null) : buildUrl(OP_GET_JOBS,
				request.printer.printerId, null);
		JSONObject json = HttpAdapter.requestJson(response, url, request.account.auth, null);
		if (json != null) {
			CloudJsonParser.parseJobs(json, response);
		}
	}

	private void removePrinter(CloudState request) {
		int mode = request.mode;
		messages.showToast(mode, listener);
		Logger.log(String.format("Remove printer \"%s\" (%d)...", request.printer.name, mode),
				"HttpAdapter");

		String url;
		// An owner removing the printer deletes it. Otherwise the printer is unshared for one
		// address through the same OP_REMOVE_PRINTER URL. That address is the user's own name for
		// a non-owner removal, or request.data for OP_UNSHARE.
		if (request.printer.owner && mode == OP_REMOVE_PRINTER) {
			url = buildUrl(OP_REMOVE_PRINTER, request.printer.printerId, null);
		} else {
			String email = mode == OP_REMOVE_PRINTER ? request.account.username : (String) request.data;
			email = RequestHelper.toGmailAddress(email);
			url = buildUrl(OP_REMOVE_PRINTER, request.printer.printerId, email);
		}

		JSONObject json = HttpAdapter.requestJson(response, url, request.account.auth, null);
		if (json != null) {
			CloudJsonParser.parseStatus(json, response);
		}
	}

	private void printDocument(CloudState request) {
		// All four print modes show the OP_PRINT text, since RequestHelper has texts only for that
		// code.
		messages.showToast(OP_PRINT, listener);
		Logger.log(String.format("Print document \"%s\"", request.job.getTitle()), "HttpAdapter");

		// Validate google document.
		if (request.mode == OP_PRINT_GDOCS && !gdocsHelper.validateItem(this, request, response)) {
			return;
		}

		ShareBoxProvider source = getSource(request.mode);

		MultipartEntity entity;
		try {
			// If the body cannot be built, for example because the file cannot be opened, the job
			// is marked as failed and nothing is sent.
			entity = messages.buildEntity(request, gdocsHelper, source); // throws exception.
		} catch (Exception e) {
			Logger.log("Find error in printDocument", "HttpAdapter");
			Logger.logError(e);
			response.success = false;
			response.message = e.getMessage();
			markError(request);
			return;
		}

		String url = buildUrl(request.mode, null, null);
		JSONObject json = HttpAdapter.requestJson(response, url, request.account.auth, entity);

		// Temporary copies are deleted after the upload whether or not it succeeded. This step is
		// skipped when building the body failed above.
		if (request.mode == OP_PRINT_GDOCS) {
			gdocsHelper.deleteTempFile((DocsFolderNode) request.data);
		} else if (request.mode == OP_PRINT_URL) {
			Entry rootEntry = (Entry) request.data;
			CloudPrintServices.shareRegistry.deleteTempFile(rootEntry.path);
		}

		// The job is marked as failed only when the server's parsed status reports failure.
		if (json != null) {
			CloudJsonParser.parseStatus(json, response);
			if (!response.success) {
				markError(request);
			}
		}
	}

	private void fetchPrinters(Account account) {
		// Request printers and invites.
		messages.showToast(OP_GET_PRINTERS, listener);

		Logger.log("Get printers list...", "HttpAdapter");
		String url = buildUrl(OP_GET_PRINTERS, null, null);
		JSONObject json = HttpAdapter.requestJson(response, url, account.auth, null);
		if (json != null) {
			CloudJsonParser.parsePrinters(json, account.id, response);

			// Invites are fetched only when the printer list came back. They are parsed into the
			// same result as the printers.
			fetchInvites(account);
		}
	}

	private void inviteToPrinter(Account account, Printer printer, boolean accept) {
		// Invite.
		if (accept) {
			messages.showToast(OP_INVITE_ACCEPT, listener);
		} else {
			messages.showToast(OP_INVITE_CANCEL, listener);
		}

		// The result carries the accept flag, so the caller knows which answer was sent.
		response.result = accept;

		String value = Boolean.toString(accept);
		String url = buildUrl(OP_INVITE_ACCEPT, printer.printerId, value);
		Logger.log(String.format("Invite for printer \"%s\" is %b", printer.name, accept), "HttpAdapter");

		JSONObject json = HttpAdapter.requestJson(response, url, account.auth, null);
		if (json != null) {
			CloudJsonParser.parseStatus(json, response);
		}
	}

	@Override
	public boolean check(Account account, int mode) {
		// Google Docs modes sign in with their own URL mode, all others with the default one.
		int urlMode = OP_SIGN_IN;
		// OP_SIGN_IN starts as authorized only to skip the cached-token test; it then always signs
		// in again.
		boolean auth = mode == OP_SIGN_IN;
		if (!auth) {
			String token;
			// Google Docs reads use cachedToken and cachedTokenDate, and OP_AUTH_GDOCS uses
			// cachedName and cachedNameDate; every other mode uses auth and lastDate.
			if (mode == OP_READ_GDOCS || mode == OP_AUTH_GDOCS) {
				if (mode == OP_READ_GDOCS) {
					if (account == null) {
						throw new RuntimeException(currentRequest.toString());
					}
					token = account.cachedToken;
				} else {
					token = account.cachedName;
				}
				urlMode = mode;
			} else {
				token = account.auth;
			}
			if (!EditTextUtils.isEmpty(token)) {
				Calendar date;
				if (mode == OP_READ_GDOCS) {
					date = account.cachedTokenDate;
				} else if (mode == OP_AUTH_GDOCS) {
					date = account.cachedNameDate;
				} else {
					date = account.lastDate;
				}
				// A token with no stored time is treated as unusable and triggers a sign-in;
				// otherwise it is reused until it is older than one day.
				if (date != null) {
					auth = !messages.isExpired(date);
					if (auth) {
						Logger.log(String.format("%s: already authorization [%d]", account.username, mode),
								"HttpAdapter");
						return true;
					}
				}
			}
		}

		messages.showToast(OP_SIGN_IN, listener);
		Logger.log(String.format("Google sign for %s [%d]", account.username, mode), "HttpAdapter");

		String source = "Google-JS";

		String value = account.username;
		// The sign-in URL is url1, the encoded user name, "&Passwd=", the encoded password, and
		// then url2. If encoding throws, url1 is used alone.
		String url1 = buildUrl(urlMode, null, value);
		String url2 = buildUrl(urlMode, source, account.password);

		String url = url1;

		try {
			url = String.format("%s%s&Passwd=%s%s", url1, UrlEncoder.encode(account.username, "UTF-8"),
					UrlEncoder.encode(account.password, "UTF-8"), url2);
		} catch (UnsupportedEncodingException e) {
			Logger.logError(e); // never happen
		}

		String text = HttpAdapter.requestText(response, url, null, null);

		boolean res = false;
		// A null reply leaves the result as HttpAdapter set it, and check returns false.
		if (text == null) {
			// Can not sign in.
		} else {
			String marker = "Auth=";
			int index = text.indexOf(marker);
			if (index == -1) {
				Logger.log(String.format("Sign string: %s", text), "HttpAdapter");
				response.success = false;
				response.message = "Can not find string with text \"Auth\"";
				return false;
			}
			index += marker.length();

			// The token runs from just after "Auth=" up to the reply's last character, which is
			// dropped, e.g. "SID=x\nAuth=abc\n" gives "abc".
			String data = text.substring(index, text.length() - 1);

			Logger.log(String.format("Get auth data for %s [%d] ok: %s", account.username, mode,
					Account.maskAuth(data)), "GoogleAccountsProvider");
			response.success = true;

			// The token and the current time are stored in the slot that matches the mode, so the
			// next check can reuse them.
			if (mode == OP_READ_GDOCS) {
				account.cachedToken = data;
				account.cachedTokenDate = Calendar.getInstance();
			} else if (mode == OP_AUTH_GDOCS) {
				account.cachedName = data;
				account.cachedNameDate = Calendar.getInstance();
			} else {
				account.auth = data;
				account.lastDate = Calendar.getInstance();
			}

			// success was set true just above, so a successful sign-in always returns the account
			// as the result.
			if (response.success) {
				response.result = account;
				res = true;
			}
		}

		return res;
	}

	/**
	 * The endpoint comes from Native.getUrl, which is given the app context, the operation code
	 * and the two optional values.
	 */
	private String buildUrl(int mode, String value, String forwardEmail) {
		return Native.getUrl(EasyPrintApp.appContext, mode, value, forwardEmail).toString();
	}

	/**
	 * Plain file and Google Docs prints get null; buildEntity reads the provider only for the URL
	 * and ShareBox modes.
	 */
	private ShareBoxProvider getSource(int mode) {
		if (mode == OP_PRINT_URL) {
			return CloudPrintServices.shareRegistry;
		} else if (mode == OP_PRINT_SHAREBOX) {
			return CloudPrintServices.shareCache;
		}
		return null;
	}

	private void fetchInvites(Account account) {
		String url = buildUrl(OP_GET_INVITES, null, null);
		Logger.log("Get invites list...", "CloudPrintersProvider");
		JSONObject json = HttpAdapter.requestJson(response, url, account.auth, null);
		if (json != null) {
			CloudJsonParser.parseInvites(json, account.id, response);
		}
	}
}
