/*
 * Support code for CloudPrintClient: it checks token age, guesses MIME types from file extensions,
 * maps operation codes to progress texts and builds the multipart print body. buildEntity writes
 * printerid, then contentType and content chosen by the mode, then title and tag. A local file is
 * streamed from its Uri, and a Google Docs item is sent by its id or as its local file. URL and
 * ShareBox entries are sent as a URL from the given provider. The instance keeps no fields.
 */
package com.jalnetor.easyprint.cloudprint.http;

import android.net.Uri;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.commons.util.FileUtils;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.GDocs.GoogleDocsLoader;
import com.jalnetor.easyprint.cloudprint.GDocs.model.DocsFolderNode;
import com.jalnetor.easyprint.cloudprint.callback.StringListener;
import com.jalnetor.easyprint.cloudprint.state.CloudState;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.util.UrlEncoder;
import com.jalnetor.sharebox.ShareBoxProvider;
import com.jalnetor.sharebox.model.Entry;

import java.util.Calendar;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;

public class RequestHelper {

	/**
	 * A null time, or one in the future, counts as expired, and so does anything older than
	 * 86,400,000 ms. Example: a token stored 23 hours ago is 82,800,000 ms old, so it is still
	 * valid.
	 */
	public final boolean isExpired(Calendar cal) {
		if (cal == null) {
			return true;
		}
		long current = Calendar.getInstance().getTimeInMillis();
		long previous = cal.getTimeInMillis();

		long timeout = current - previous;
		if (timeout < 0l) {
			return true;
		}
		// One day.
		return timeout > 86400000L;
	}

	/**
	 * The extension is lower-cased before matching, so "scan.PNG" gives "image/png". A missing or
	 * unknown extension falls back to "application/doc", and an unknown one is also logged.
	 */
	public final String getMimeType(String fileName) {
		String extension = com.jalnetor.easyprint.cloudprint.util.FileUtils.getExtension(fileName);
		extension = extension == null ? "" : extension.toLowerCase();

		String mimeType = "application/doc";

		if (extension.equals("pdf")) {
			mimeType = "application/pdf";
		} else if (extension.equals("png") || extension.equals("gif") || extension.equals("bmp")) {
			mimeType = "image/" + extension;
		} else if (extension.equals("jpg") || extension.equals("jpeg")) {
			mimeType = "image/jpeg";
		} else if (extension.equals("txt")) {
			mimeType = "text/plain";
		} else if (extension.equals("rtf")) {
			mimeType = "application/rtf";
		} else if (extension.equals("htm") || extension.equals("html")) {
			mimeType = "text/html";
		} else if (extension.equals("doc") || extension.equals("xls")) {
			mimeType = "application/doc";
		} else {
			Logger.log(String.format("Unknown file type: %s", extension), "PrintTask");
		}
		return mimeType;
	}

	/**
	 * Does nothing without a listener. Codes that have no text pass null to the listener.
	 */
	public final void showToast(int mode, StringListener listener) {
		if (listener != null) {
			listener.accept(getToastText(mode));
		}
	}

	private String getToastText(int op_id) {
		if (op_id == CloudPrintClient.OP_SIGN_IN) {
			return AppResources.getString(R.string.gaccounts_toast_sign);
		} else if (op_id == CloudPrintClient.OP_GET_PRINTERS) {
			return AppResources.getString(R.string.printers_toast_get);
		} else if (op_id == CloudPrintClient.OP_PRINT) {
			return AppResources.getString(R.string.print_toast_send);
		} else if (op_id == CloudPrintClient.OP_REMOVE_PRINTER) {
			return AppResources.getString(R.string.printers_toast_remove);
		} else if (op_id == CloudPrintClient.OP_GET_JOBS) {
			return AppResources.getString(R.string.jobs_toast_get);
		} else if (op_id == CloudPrintClient.OP_REMOVE_JOB) {
			return AppResources.getString(R.string.jobs_toast_remove);
		} else if (op_id == CloudPrintClient.OP_INVITE_ACCEPT) {
			return AppResources.getString(R.string.printers_toast_invite_accept);
		} else if (op_id == CloudPrintClient.OP_INVITE_CANCEL) {
			return AppResources.getString(R.string.printers_toast_invite_cancel);
		} else if (op_id == CloudPrintClient.OP_GET_PERMISSIONS) {
			return AppResources.getString(R.string.permissions_toast);
		} else if (op_id == CloudPrintClient.OP_UNSHARE) {
			return AppResources.getString(R.string.permissions_toast_unshare);
		} else if (op_id == CloudPrintClient.OP_SHARE) {
			return AppResources.getString(R.string.permissions_toast_share);
		} else if (op_id == CloudPrintClient.OP_READ_GDOCS) {
			return AppResources.getString(R.string.gdocs_toast_read);
		} else {
			Logger.log(String.format("Unknown operation id = %d", op_id), "HttpAdapter");
		}
		return null;
	}

	protected final MultipartEntity buildEntity(CloudState request, GoogleDocsLoader gdocsHelper,
			ShareBoxProvider source) throws Exception {
		MultipartEntity multipart = new MultipartEntity();

		// The printerid part takes its value from request.job.accountName.
		String printer_id = request.job.accountName;
		multipart.addPart("printerid", new StringBody(printer_id));

		if (request.mode == CloudPrintClient.OP_PRINT) {
			String path = (String) request.data;
			addFilePart(multipart, path);
		} else if (request.mode == CloudPrintClient.OP_PRINT_GDOCS) {

			DocsFolderNode node = (DocsFolderNode) request.data;
			// An editable Docs item is sent as type "google.<editor>" with the document id as
			// content; any other item uploads the file at node.etag.
			if (node.isEditable()) {
				String editor = node.getEditorName();
				multipart.addPart("contentType", new StringBody(String.format("google.%s", editor)));
				multipart.addPart("content", new StringBody(node.id));

			} else {
				String path = node.etag;
				addFilePart(multipart, path);
			}
		} else if (request.mode == CloudPrintClient.OP_PRINT_URL || request.mode == CloudPrintClient.OP_PRINT_SHAREBOX) {
			Entry entry = (Entry) request.data;
			multipart.addPart("contentType", new StringBody("url"));
			// source must not be null in these modes; CloudPrintClient.getSource supplies the
			// matching provider.
			multipart.addPart("content", new StringBody(source.getFileUrl(entry)));
		}

		String encodedTitle = UrlEncoder.encode(request.job.getCleanTitle(), "UTF-8");

		multipart.addPart("title", new StringBody(encodedTitle));
		// The tag is "ts-" followed by the job's time in milliseconds, e.g. "ts-12345".
		String tag = String.format("ts-%d", request.job.getDateMillis());
		multipart.addPart("tag", new StringBody(tag));

		return multipart;
	}

	/**
	 * The MIME type comes from the Uri first and falls back to the file-name extension. The opened
	 * stream is handed to the body, which reads it during the upload.
	 */
	private void addFilePart(MultipartEntity multipart, String path) throws Exception {
		Uri uri = Uri.parse(path);
		String mimeType = FileUtils.getMimeType(uri);
		if (mimeType == null) {
			mimeType = getMimeType(FileUtils.getFileName(uri));
		}

		multipart.addPart("contentType", new StringBody(mimeType));
		multipart.addPart("content", new InputStreamBody(FileUtils.openInputStream(uri), path));
	}

	public static final String toGmailAddress(String email) {
		if (email.indexOf('@') == -1) {
			email += "@gmail.com";
		}

		return email;
	}
}
