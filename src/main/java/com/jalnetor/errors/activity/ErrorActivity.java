/*
 * Shows an error screen and lets the user submit or copy a report built from intent extras. The
 * static start methods put an error text under fixed extra keys, either given directly or as a
 * stack trace of an exception, along with optional protocol, domain and details strings. onCreate
 * reads these back into an ErrorExtras and merges them with build fields, the install id, the
 * package name and the locale into one ErrorReport. That report is built once and then shared by
 * the copy and submit paths through getReportText.
 */
package com.jalnetor.errors.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.commons.util.ClipboardUtils;
import com.jalnetor.commons.util.ContextUtils;
import com.jalnetor.commons.util.ExceptionUtils;
import com.jalnetor.commons.util.ReportInfo;
import com.jalnetor.commons.util.ToastUtils;
import com.jalnetor.easyprint.R;
import com.jalnetor.errors.ErrorReport;
import com.jalnetor.errors.ErrorReports;
import com.jalnetor.errors.installid.InstallId;
import com.jalnetor.errors.sender.ReportSender;

import java.util.Locale;

public class ErrorActivity extends Activity {

	private ErrorViews views = new ErrorViews();
	private ReportInfo versionInfo = new ReportInfo();
	private ErrorReport errorReport;
	private ErrorExtras extras = new ErrorExtras();

	/**
	 * The keys "Error", "Details", "Protocol" and "Domain" must match those read in
	 * readIntentExtras; a key that does not match leaves the matching report field null.
	 */
	public static void startWithError(Context context, String error) {
		Intent intent = new Intent(context, ErrorActivity.class);
		intent.putExtra("Error", error);
		ContextUtils.startActivity(context, intent);
	}

	public static void startWithErrorAndDetails(Context context, String error,
			String details) {
		Intent intent = new Intent(context, ErrorActivity.class);
		intent.putExtra("Error", error);
		intent.putExtra("Details", details);
		ContextUtils.startActivity(context, intent);
	}

	/**
	 * Passes null details, so the "Details" extra is stored as null and read back as null.
	 */
	public static void startForException(Context context, Exception ex) {
		startForExceptionDetails(context, ex, null);
	}

	public static void startForExceptionDetails(Context context, Exception ex,
			String details) {
		Intent intent = new Intent(context, ErrorActivity.class);
		intent.putExtra("Error", ExceptionUtils.toStackTrace(ex));
		intent.putExtra("Details", details);
		ContextUtils.startActivity(context, intent);
	}

	public static void startForDomain(Context context, Exception ex,
			String ip, String domain) {
		startForRequest(context, ex, ip, domain, null);
	}

	/**
	 * The ip is stored under the "Protocol" key and the request under the "Details" key, so they
	 * reach the report as protocol and details.
	 */
	public static void startForRequest(Context context, Exception ex,
			String ip, String domain, String request) {
		Intent intent = new Intent(context, ErrorActivity.class);
		intent.putExtra("Error", ExceptionUtils.toStackTrace(ex));
		intent.putExtra("Protocol", ip);
		intent.putExtra("Domain", domain);
		intent.putExtra("Details", request);
		ContextUtils.startActivity(context, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so that the inflated layout
		// picks it up.
		setTheme(android.R.style.Theme_Light);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.error_activity);
		// The extras must be read before the report is built, and findViews must run before
		// listeners are bound and text is set, because all view fields start out null.
		readIntentExtras();
		errorReport = buildErrorReport();
		findViews();
		bindButtonListeners();
		views.version.setText("Version: " + versionInfo.version);
		views.errorMessage.setText(ErrorReports.formatMessage(errorReport));
	}

	private ErrorReport buildErrorReport() {
		ErrorReport er = new ErrorReport();
		er.protocol = extras.protocol;
		er.domain = extras.domain;
		er.details = extras.details;
		er.error = extras.error;
		// A missing or empty error is replaced so the shown message is never blank.
		if (er.error == null || er.error.equals(""))
			er.error = "Error was not specified.";
		er.release = android.os.Build.VERSION.RELEASE;
		er.incremental = android.os.Build.VERSION.INCREMENTAL;
		er.sdk = android.os.Build.VERSION.SDK;
		er.board = android.os.Build.BOARD;
		er.brand = android.os.Build.BRAND;
		er.model = android.os.Build.MODEL;
		// This may be null when the install id lookup throws.
		er.uuid = getUuid();
		er.version = versionInfo.version;
		// Failures here and in the locale lookup are swallowed and leave the field null, so the
		// report is still built.
		try {
			er.packageName = getPackageName();
		} catch (Exception ex) {
		}
		try {
			er.locale = getLocaleName();
		} catch (Exception ex) {
		}
		return er;
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		extras.protocol = intent.getStringExtra("Protocol");
		extras.domain = intent.getStringExtra("Domain");
		extras.details = intent.getStringExtra("Details");
		extras.error = intent.getStringExtra("Error");
	}

	private void bindButtonListeners() {
		views.submitButton.setOnClickListener(new SubmitListener(this));
		views.copyButton.setOnClickListener(new ErrorCopyListener(this));
		views.cancelButton.setOnClickListener(new CancelListener(this));
	}

	private void findViews() {
		views.version = (TextView) findViewById(R.id.version);
		views.errorMessage = (TextView) findViewById(R.id.error_message);
		views.submitButton = (Button) findViewById(R.id.submit);
		views.copyButton = (Button) findViewById(R.id.copy);
		views.cancelButton = (Button) findViewById(R.id.cancel);
		views.errorMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	/**
	 * Needs onCreate to have run first. If formatting throws, it falls back to the shown message
	 * plus the uuid line.
	 */
	protected String getReportText() {
		String report;
		try {
			report = ErrorReports.formatReport(errorReport);
		} catch (Exception ex) {
			Logger.logException(ex);
			report = views.errorMessage.getText() + "\n" + "uuid: "
					+ errorReport.uuid;
		}
		return report;
	}

	/**
	 * Returns null when the lookup throws; the stack trace is only printed.
	 */
	private String getUuid() {
		String installation = null;
		try {
			installation = InstallId.getInstallId();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return installation;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The text is built before sending. A send failure is only printed, and the screen finishes
	 * either way.
	 */
	final void sendReport() {
		String report = getReportText();
		try {
			ReportSender sender = new ReportSender();
			sender.send(errorReport.version, report);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		finish();
	}

	protected void copyToClipboard(String text) {
		ClipboardUtils.getClipboardManager(this).setText(text);
		ToastUtils.showToast("done");
	}

	/**
	 * Answers with the package name of the Context registered in Ioc instead of asking the
	 * Activity itself.
	 */
	@Override
	public String getPackageName() {
		return Ioc.getInstance(Context.class).getPackageName();
	}

	/**
	 * Gives a display name in the default locale, for example "English (United States)" for en_US.
	 */
	public static String getLocaleName() {
		Locale locale = Locale.getDefault();
		return locale.getDisplayName();
	}

}
