/*
 * Home screen that leads the user to accounts, printers, print sources and print jobs. On creation
 * it either opens the EULA screen and finishes, when VersionMatcher rejects INITIAL_STATE, or tags
 * each button and binds the status views. onClick routes by tag, the print sources start for
 * result, and onActivityResult turns a returned document into a PrinterSelector call. As the error
 * callback it shows messages in the status area; as the completion callback, also run on every
 * resume, it ensures an account is picked.
 */
package com.jalnetor.easyprint;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.jalnetor.about.EulaActivity;
import com.jalnetor.about.VersionMatcher;
import com.jalnetor.easyprint.Activities.ActivityPrintTask;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices.AccountChecker;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices.AccountPicker;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices.AccountSync;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices.PrinterSelector;
import com.jalnetor.easyprint.cloudprint.GDocs.GUI.GDocsBrowserActivity;
import com.jalnetor.easyprint.cloudprint.callbacks.CompletionCallback;
import com.jalnetor.easyprint.cloudprint.callbacks.ErrorCallback;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;
import com.jalnetor.easyprint.cloudprint.ui.ViewHelper;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.common.CloudPrintNotices;
import com.jalnetor.easyprint.cloudprint.preferences.AppPreferences;
import com.jalnetor.easyprint.setup.ActivityHelper;
import com.jalnetor.errors.activity.ErrorActivity;
import com.jalnetor.filebrowser.FileBrowserActivity;
import com.jalnetor.sharebox.activity.ShareBoxActivity;

public class MainActivity extends ActivityPrintTask implements OnClickListener, ErrorCallback, CompletionCallback {
	/**
	 * Set in both onCreate and onResume, so it points at the most recently created or resumed
	 * MainActivity.
	 */
	public static MainActivity instance;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before the try block, so a failure there does not reach ErrorActivity.
		setContentView(R.layout.main);
		try {
			instance = this;
			// When the match fails, the EULA screen starts and this activity finishes without
			// binding any views.
			if (!VersionMatcher.matches(DefaultValues.INITIAL_STATE)) {
				EulaActivity.start(this, R.raw.eula, DefaultValues.INITIAL_STATE);
				finish();
			} else {
				initialize();
				ActivityHelper.applyTheme(this, R.id.layout_main);
				// Each tag is the key that onClick compares; a tag not listed there goes to
				// logUnknownTag.
				ViewHelper.bindViewTag(this, R.id.main_button_gaccounts, "gaccounts");
				ViewHelper.bindViewTag(this, R.id.main_button_printers, "printers");
				ViewHelper.bindViewTag(this, R.id.main_button_print, "print");
				ViewHelper.bindViewTag(this, R.id.main_button_printjobs, "printjobs");
				ViewHelper.bindViewTag(this, R.id.main_button_gdoc, "gdocs");
				ViewHelper.bindViewTag(this, R.id.main_button_box, "box");
				// StatusUpdater reads these two views when it shows or hides a status message.
				statusViews.statusText = (TextView) findViewById(R.id.main_status_text);
				statusViews.statusLayout = findViewById(R.id.main_status_layout);
			}
		} catch (Exception e) {
			ErrorActivity.startForException(this, e);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		instance = this;
		// Each resume reruns the completion path, which hands an account check to runSafely.
		onComplete();
	}

	// Request codes: 2 - file browser, 3 - Google Docs, 4 - share box
	private void startPrintSource(int _operation) {
		// With the internal viewer off, the local browser (2) is replaced by the system content
		// chooser, under the same request code.
		try {
			if (!AppPreferences.isInternalViewerEnabled() && _operation == CloudPrintClient.OP_PRINT) {
				final Intent ial = new Intent();
				ial.setType("*/*");
				ial.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(Intent.createChooser(ial, AppResources.getString(R.string.print_ext_viewer_title)), CloudPrintClient.OP_PRINT);
			} else {
				Intent intent;
				if (_operation == CloudPrintClient.OP_PRINT) {
					intent = new Intent(this, FileBrowserActivity.class);
				} else if (_operation == CloudPrintClient.OP_PRINT_GDOCS) {
					intent = new Intent(this, GDocsBrowserActivity.class);
				} else if (_operation == CloudPrintClient.OP_PRINT_URL) {
					intent = new Intent(this, ShareBoxActivity.class);
				} else {
					// Any other code reaches this throw, which the catch below turns into the
					// error screen.
					throw new RuntimeException(String.format("Unknown print document parameter: %d", _operation));
				}
				// The operation code doubles as the request code, which onActivityResult reads
				// back.
				startActivityForResult(intent, _operation);
			}
		} catch (Exception e) {
			ErrorActivity.startForException(this, e);
		}
	}

	@Override
	public void onClick(View _view) {
		try {
			// A view with no tag makes tag null, and the first equals call then throws into the
			// catch below.
			String tag = (String) _view.getTag();
			if (tag.equals("gaccounts")) {
				AccountChecker.showAccounts(this);
			} else if (tag.equals("printers")) {

				// Printers, print jobs and Google Docs go through this account check first; print
				// and box skip it.
				if (!AccountChecker.handleMissingAccount(this))
					AccountPicker.showPrinters(this);

			} else if (tag.equals("print")) {
				startPrintSource(CloudPrintClient.OP_PRINT);
			} else if (tag.equals("printjobs")) {
				if (!AccountChecker.handleMissingAccount(this)) {
					AccountSync.showPrintJobs(this);
				}
			} else if (tag.equals("gdocs")) {
				if (!AccountChecker.handleMissingAccount(this))
					startPrintSource(CloudPrintClient.OP_PRINT_GDOCS);
			} else if (tag.equals("box")) {
				startPrintSource(CloudPrintClient.OP_PRINT_URL);
			} else {
				CloudPrintNotices.logUnknownTag(tag, "EasyPrint");
			}
		} catch (Exception e) {
			ErrorActivity.startForException(this, e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			super.onActivityResult(requestCode, resultCode, data);
			if (resultCode != Activity.RESULT_OK) {
				// Пользователь не принес нам результатов.
				return;
			}
			// Results for other request codes are ignored, and pendingData is left unchanged.
			if (CloudPrintClient.isPrintOperation(requestCode)) {
				// External viewer path: a printer account must be selected, then the picked Uri
				// becomes the only pending document.
				if (!AppPreferences.isInternalViewerEnabled() && requestCode == CloudPrintClient.OP_PRINT) {
					// Получить имя файла из URL.
					if (!AccountPicker.ensureSelected(this)) {
						// Returning here skips the reset at the end, so any earlier pendingData
						// remains.
						ToastHelper.showToastWithIcon(this, AppResources.getString(R.string.print_select_printer), 2);
						return;
					}
					if (data == null)
						return;
					Uri uri = data.getData();
					if (uri == null)
						return;
					// The Uri is stored in string form.
					pendingData = new Object[1];
					pendingData[0] = uri.toString();
				}
				// For the internal browsers, pendingData is not set in this method; unless it
				// already holds documents, nothing is printed.
				if (data != null) {
					Bundle em = data.getExtras();
					if (em != null) {
						// The request code is replaced by the EXTRA_SUBJECT int. If the key is
						// absent, the request code stays.
						requestCode = em.getInt(Intent.EXTRA_SUBJECT, requestCode);
					}
				}
				// If EXTRA_SUBJECT holds a value that isPrintOperation rejects, nothing prints,
				// but pendingData is still cleared below.
				if (pendingData != null && CloudPrintClient.isPrintOperation(requestCode)) {
					PrinterSelector.printDocuments(pendingData, requestCode);
				}
				// Cleared after every print-operation result, so a later result cannot print the
				// same documents again.
				pendingData = null;
			}
		} catch (Exception e) {
			ErrorActivity.startForException(this, e);
		}
	}

	/**
	 * Public; onActivityResult sends it to PrinterSelector and then clears it.
	 */
	public Object[] pendingData;

	/**
	 * Holds the status layout, text view and message that StatusUpdater reads.
	 */
	StatusViews statusViews = new StatusViews(this);

	@Override
	public void onError(String message) {
		// The message is stored first, so StatusUpdater finds it when runSafely runs it.
		statusViews.statusMessage = message;
		runSafely(new StatusUpdater(this));
	}

	@Override
	public void onComplete() {
		// Called from onResume and as the completion callback, each time handing an
		// AccountPickerRunnable to runSafely.
		runSafely(new AccountPickerRunnable(this));
	}

}
