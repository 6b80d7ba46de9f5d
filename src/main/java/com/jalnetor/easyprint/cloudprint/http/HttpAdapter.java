/*
 * Runs the app's HTTP calls. requestText sends a GET, or a POST when a multipart entity is given,
 * with proxy and charset headers and an optional GoogleLogin Authorization header, and returns the
 * body of a 200 response. On failure it does not throw: it sets success false and a message on the
 * given CloudResult and returns null. requestJson parses that text into a JSONObject. downloadFile
 * streams a URL into a private app file and returns an error text, or null on success.
 * describeError searches an exception's cause chain and maps network failures to localized
 * messages.
 */
package com.jalnetor.easyprint.cloudprint.http;

import android.content.Context;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.EasyPrintApp;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.GDocs.model.DocsFolderNode;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.util.EditTextUtils;
import com.jalnetor.easyprint.cloudprint.util.FileUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.UnknownHostException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpAdapter {

	/**
	 * One header row whose value slot is rewritten by each addAuthHeader call before it is
	 * applied; the call is synchronized so that no other request's value is applied in between.
	 */
	private static final String[][] authHeaders = new String[1][2];
	public static final String PROXY_NAME = "Google-JS";
	private static final String OPERATION = HttpAdapter.class.getSimpleName();

	static {
		authHeaders[0][0] = "Authorization";
	}

	/**
	 * Returns null both when the request yields no text and when parsing fails. In either case the
	 * CloudResult has already been marked failed, except when a 200 response has an empty body.
	 */
	public static final JSONObject requestJson(CloudResult result, String uri, String auth, MultipartEntity reqEntity) {
		String s = requestText(result, uri, auth, reqEntity);
		if (EditTextUtils.isEmpty(s)) return null;

		JSONObject o = null;
		try {
			o = new JSONObject(s);
		} catch (JSONException e) {
			recordError(result, e);
		}

		return o;
	}

	public static final String requestText(CloudResult result, String uri, String auth, MultipartEntity reqEntity) {
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();

			HttpParams httpParameters = httpClient.getParams();
			// CONNECTION_TIMEOUT limits only the connect phase to 15 seconds. Reading the response
			// has no limit set here.
			int timeoutMillis = 15000;
			httpParameters.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, timeoutMillis);

			HttpRequestBase request = reqEntity == null ? new HttpGet(uri) : new HttpPost(uri);
			request.addHeader("X-CloudPrint-Proxy", "Google-JS");
			request.addHeader("Accept-Charset", "UTF-8");

			if (auth != null)
				addAuthHeader(request, auth);
			if (reqEntity != null)
				((HttpPost) request).setEntity(reqEntity);

			Logger.log("Get response...", OPERATION);
			HttpResponse response = httpClient.execute(request);
			Logger.log("Response get!", OPERATION);
			StatusLine status = response.getStatusLine();

			String responseText = null;
			// Only status 200 yields text. A 403 gives the login-incorrect message, and any other
			// status gives the status line, such as "HTTP/1.1 500 Internal Server Error". Both
			// cases return null.
			if (status.getStatusCode() == HttpStatus.SC_OK) {
				responseText = EntityUtils.toString(response.getEntity(), "UTF-8");
			} else {
				result.success = false;
				if (status.getStatusCode() == HttpStatus.SC_FORBIDDEN)
					result.message = AppResources.getString(R.string.gaccounts_login_incorrect);
				else
					result.message = status.toString();
			}
			return responseText;
		} catch (Exception e) {
			return recordError(result, e);
		}
	}

	/**
	 * Returns null on success, otherwise an error text. On success the target node's etag is
	 * set.
	 */
	public static final String downloadFile(String urlString, String authKey, DocsFolderNode node) {
		FileOutputStream fos = null;
		InputStream is = null;

		String errorReason = "Invalid response";
		try {
			URL url = null;
			HttpURLConnection urlConn = null;

			Logger.log(String.format("Download file by url: %s", urlString), OPERATION);

			url = new URL(urlString);
			urlConn = (HttpURLConnection) url.openConnection();
			urlConn.setRequestMethod("GET");
			// Sets the header on this one connection directly, without the shared authHeaders row,
			// so no synchronization is involved.
			urlConn.setRequestProperty(authHeaders[0][0], authorizationValue(authKey));
			urlConn.setDoInput(true);
			urlConn.connect();

			try {
				// For a non-200 status, the server's reason phrase becomes the returned error
				// text.
				if (urlConn.getResponseCode() != HttpURLConnection.HTTP_OK) return urlConn.getResponseMessage();
			} catch (Exception e) {
				// no status could be read, report the generic reason
				return errorReason;
			}

			int count = 0;
			// HttpURLConnection reports -1 when the length is unknown. It is used only in log
			// lines.
			int total = urlConn.getContentLength();

			String fileName = parseFileName(urlConn);
			// The node receives the internal file's URI before the body is written.
			node.etag = FileUtils.getInternalFileUri(EasyPrintApp.appContext, fileName);
			if (node.etag != null) Logger.log(String.format("Filename: %s", node.etag), OPERATION);
			Logger.log(String.format("File size: %d ", total), OPERATION);

			fos = EasyPrintApp.appContext.openFileOutput(fileName, Context.MODE_PRIVATE);
			is = urlConn.getInputStream();
			byte[] buff = new byte[1024 * 10];
			int len = 0;
			// read returns -1 at end of stream, which ends the loop. Each chunk of up to 10240
			// bytes is written and counted.
			while ((len = is.read(buff)) > 0) {
				count += len;
				fos.write(buff, 0, len);
				Logger.log(String.format("Write file: %d / %d", count, total), OPERATION);
			}
		} catch (Exception e) {
			return describeDownloadError(e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					return describeDownloadError(e);
				}
			}

			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					return describeDownloadError(e);
				}
			}
		}

		Logger.log("File download success", OPERATION);
		return null;
	}

	public static String describeError(Exception e) {
		Logger.log("Find error", OPERATION);
		Logger.logException(e);

		// Walks the cause chain until a network kind is found. For example, an IOException
		// wrapping an UnknownHostException yields the unknown-host message. Otherwise the
		// top-level exception's message is used.
		Throwable cause = e;
		int errorKind = 0;
		do {
			errorKind = errorKind(cause);
			if (errorKind == 0)
				cause = cause.getCause();
		} while (errorKind == 0 && cause != null);

		return errorKind == 1 ? AppResources.getString(R.string.http_unknown_host) : errorKind == 2 ? AppResources
				.getString(R.string.http_unknown_timeout)
				: String.format("%s: %s", AppResources.getString(R.string.jobs_status_error), e.getMessage());
	}

	private static int errorKind(Throwable cause) {
		// Returns 1 for UnknownHostException or SocketException, 2 for ConnectTimeoutException or
		// SocketTimeoutException, and 0 for anything else.
		return !(cause instanceof UnknownHostException) && !(cause instanceof SocketException) ? !(cause instanceof ConnectTimeoutException)
				&& !(cause instanceof SocketTimeoutException) ? 0 : 2 : 1;
	}

	/**
	 * Returns the default name without a Content-Disposition header, or when no quoted filename
	 * is found.
	 */
	private static final String parseFileName(HttpURLConnection urlConn) {
		String contentDisposition = urlConn.getHeaderField("Content-Disposition");
		String defaultFilename = "unknown_name.pdf";
		if (contentDisposition == null) return defaultFilename;

		// Example: for attachment; filename="My%20Doc.pdf", the text between the quotes is
		// "My%20Doc.pdf", which decodes to "My Doc.pdf". URLDecoder also turns '+' into a space.
		String pattern = "filename=\"";
		int patternIndex = contentDisposition.indexOf(pattern);
		if (patternIndex == -1) return defaultFilename;

		int fileNameBeginIndex = patternIndex + pattern.length();
		int fileNameEndIndex = contentDisposition.indexOf("\"", fileNameBeginIndex);
		if (fileNameEndIndex == -1) return defaultFilename;

		String fileName = contentDisposition.substring(fileNameBeginIndex, fileNameEndIndex);

		try {
			return URLDecoder.decode(fileName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Logger.logException(e);
		}

		return defaultFilename;
	}

	private static final String describeDownloadError(Exception e) {
		Logger.log("Find error in HttpAdapter::getFile");
		Logger.logException(e);
		// An exception without a message still gives a text, since null means success.
		return e.getMessage() != null ? e.getMessage() : e.toString();
	}

	/**
	 * Returns null so that callers such as requestText can return it directly as their failed
	 * value.
	 */
	private static final String recordError(CloudResult result, Exception e) {
		result.success = false;
		result.message = describeError(e);
		return null;
	}

	/**
	 * Synchronized because the value slot in the shared static array is written and then read.
	 * setHeader replaces any Authorization header already on the request.
	 */
	private static final synchronized void addAuthHeader(HttpRequestBase request, String auth) {
		authHeaders[0][1] = authorizationValue(auth);
		for (int i = 0; i < authHeaders.length; i++)
			request.setHeader(authHeaders[i][0], authHeaders[i][1]);
	}

	private static final String authorizationValue(final String auth) {
		// For example, auth "abc" gives "GoogleLogin auth=abc".
		return String.format("GoogleLogin auth=%s", auth);
	}
}
