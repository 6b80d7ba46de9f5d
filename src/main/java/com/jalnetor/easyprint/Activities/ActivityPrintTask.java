/*
 * Shows a document that another app hands over in an intent, either as the data URI or as
 * EXTRA_STREAM, with its name and size and Print and Cancel buttons. initialize binds both buttons
 * to one tag-based click listener, registers with the Dispatcher, and reads the intent; the
 * content view must already hold the print layout. Print runs onComplete, which sends the URI to
 * the job sender only when the job list is loaded, accounts exist and a printer is ready. Result
 * strings arrive through accept and are shown by CloudPrintClient.
 */
package com.jalnetor.easyprint.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.common.events.ListenerSet;
import com.jalnetor.commons.dispatch.Dispatcher;
import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.commons.util.FileUtils;
import com.jalnetor.commons.util.StringUtils;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.callback.StringListener;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.preferences.AppPreferences;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.util.EditTextUtils;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;
import com.jalnetor.easyprint.cloudprint.ui.ViewHelper;
import com.jalnetor.errors.activity.ErrorActivity;

import java.util.Set;

public class ActivityPrintTask extends ActivityWithMenu implements StringListener {

	protected ListenerSet session = new ListenerSet();
	protected Dispatcher controller;

	private Uri documentUri;
	private String documentName;
	/**
	 * Both buttons share this listener, which tells them apart by the "print" and "cancel" tags
	 * set in bindView.
	 */
	private View.OnClickListener clickListener = new PrintTaskClickListener(
			this);

	/**
	 * Optional display name; when it is present, the title becomes "name (filename)".
	 */
	private static final String DOCUMENT_NAME_EXTRA = "com.jalnetor.extra.DOCUMENT_NAME";

	protected void initialize() {
		try {
			ViewHelper.bindView(this, R.id.ptask_button_print, "print",
					clickListener);
			ViewHelper.bindView(this, R.id.ptask_button_cancel, "cancel",
					clickListener);

			controller = Ioc.getInstance(Dispatcher.class);
			controller.register(session, this);

			loadIntent();
		} catch (Exception e) {
			// Any setup failure opens the error screen instead of leaving a half-built activity.
			ErrorActivity.startForException(this, e);
		}
	}

	@Override
	public void accept(String result) {
		CloudPrintClient.showResult(this, result);
	}

	void onComplete() {
		// Each check runs only if the earlier ones passed; if any fails, nothing is sent and the
		// print panel stays as it is.
		boolean ok = CloudPrintServices.jobService.isLoaded()
				&& !CloudPrintServices.accountService.hasNoAccounts(this)
				&& CloudPrintServices.printerService.isPrinterReady(this);

		if (!ok) {
			return;
		}

		// This is reached when Print is pressed after loadIntent found no URI and still showed the
		// panel.
		if (documentUri == null) {
			ToastHelper.showToastWithIcon(this, //
					"Can not determine URI. Contact support", 2);
			return;
		}

		// The URI goes as a string, and documentName may be null when the intent had no name
		// extra.
		CloudPrintServices.jobSyncer.printDocument(null, //
				documentUri.toString(), //
				documentName);

		// Hiding the panel after the hand-off also removes the Print button.
		setPrintLayoutVisible(false);
	}

	public ActivityPrintTask getActivity() {
		return this;
	}

	void setPrintLayoutVisible(boolean visible) {
		View view = findViewById(R.id.layout_main_print);
		if (visible) {
			view.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so the panel also gives up its space.
			view.setVisibility(View.GONE);
		}
	}

	private void loadIntent() {
		try {
			Intent intent = getIntent();
			String action = intent.getAction();
			// A plain launch carries no document, so the panel is hidden and no error toast is
			// shown.
			if (Intent.ACTION_MAIN.equals(action)) {
				setPrintLayoutVisible(false);
				return;
			}

			Uri uri = intent.getData();
			Logger.log(String.format("Action: %s. Type: %s. Data: %s", action, //
					intent.getType(), uri), "PrintTask");

			Bundle extras = intent.getExtras();
			if (extras != null) {
				Set<String> keys = extras.keySet();
				for (String string : keys) {
					Logger.log(
							String.format("Extras %s: %s", string, extras.get(string)),
							"PrintTask");
				}
			}

			// Reset so that a name from an earlier read cannot be reused.
			documentName = null;
			// The data URI takes precedence, and EXTRA_STREAM is read only when there is none.
			if (uri == null) {
				if (extras != null) {
					if (extras.containsKey(Intent.EXTRA_STREAM)) {
						uri = (Uri) extras.getParcelable(Intent.EXTRA_STREAM);
						Logger.log(String.format("Uri: %s", uri), "PrintTask");
					}
				}
			}
			if (extras != null) {
				if (extras.containsKey(DOCUMENT_NAME_EXTRA)) {
					// A failed read is logged and the document is still shown, without a name.
					try {
						documentName = extras.getString(DOCUMENT_NAME_EXTRA);
					} catch (Exception e) {
						Logger.log(e);
					}
				}
			}

			if (uri != null) {
				documentUri = uri;
				String filename = FileUtils.getFileName(uri);
				// With no file name the method returns early: documentUri is already set, but no
				// texts are filled and no toast is shown.
				if (StringUtils.isEmpty(filename)) {
					return;
				}
				long size = FileUtils.getFileSize(uri);

				String title = filename;
				// For example, the name "Report" with the file "r.pdf" gives the title "Report
				// (r.pdf)".
				if (!EditTextUtils.isEmpty(documentName)) {
					title = String.format("%s (%s)", documentName, filename);
				}

				ViewHelper.setActivityText(this, R.id.ptask_doc_name, title);
				// Fully qualified because a different FileUtils is imported above.
				ViewHelper.setActivityText(this, R.id.ptask_size, com.jalnetor.easyprint.cloudprint.util.FileUtils.formatSize(size));

				setPrintLayoutVisible(true);
				// With confirmation off in Preferences, the document is sent as if Print were pressed.
				if (!AppPreferences.isSendConfirmEnabled())
					onComplete();
				return;
			}
		} catch (Exception e) {
			ErrorActivity.startForException(this, e);
			// Returning here skips the missing-URI toast below.
			return;
		}

		// the intent carried no document URI
		ToastHelper.showToastWithIcon(this, //
				AppResources.getString(R.string.ptask_msg_uri_error),
				2);
		// The panel is shown even without a URI, and pressing Print then ends at the null-URI
		// toast in onComplete.
		setPrintLayoutVisible(true);
	}
}
