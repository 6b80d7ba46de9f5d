package com.jalnetor.errors.sender;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.commons.thread.ThreadUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends error reports to the report receiver of the server named by the system property
 * "stub.server" (default http://127.0.0.1:8765): POST /report?version=V, the report as UTF-8 text.
 */
public class ReportSender {

	/**
	 * Sends on a background thread; a failure is only logged.
	 */
	public void send(final String version, final String report) {
		ThreadUtils.start(new Runnable() {
			@Override
			public void run() {
				try {
					post(version, report);
				} catch (IOException e) {
					Logger.error(e);
				}
			}
		});
	}

	private void post(String version, String report) throws IOException {
		String server = System.getProperty("stub.server", "http://127.0.0.1:8765");
		URL url = new URL(server + "/report?version=" + URLEncoder.encode(String.valueOf(version), "UTF-8"));
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(report.getBytes("UTF-8"));
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("Report not accepted: " + connection.getResponseCode());
		} finally {
			connection.disconnect();
		}
	}
}
