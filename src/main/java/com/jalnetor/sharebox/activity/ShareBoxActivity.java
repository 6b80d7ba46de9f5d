/*
 * Shows a spinner for picking a share box and, below it, either a list of that box's contents or a
 * not-logged panel. A spinner pick goes to SpinnerSelectionListener, which sets currentBox and
 * calls showBoxState. Login results come back through onActivityResult or onResult, and each of
 * these also calls showBoxState. The static selectedBoxIndex keeps the pick across activity
 * instances so onCreate can restore it. The menu's logging item reads login or logout depending on
 * whether the not-logged panel is visible.
 */
package com.jalnetor.sharebox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.easyprint.Activities.ActivityWithMenu;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.setup.ActivityHelper;
import com.jalnetor.errors.activity.ErrorActivity;
import com.jalnetor.filebrowser.FileBrowserHandler;
import com.jalnetor.filebrowser.callback.FileBrowserCallback;
import com.jalnetor.sharebox.ShareBoxBrowserAdapter;
import com.jalnetor.sharebox.ShareBoxProvider;
import com.jalnetor.sharebox.listeners.IntentProvider;
import com.jalnetor.sharebox.listeners.ResultListener;
import com.jalnetor.sharebox.model.TaskResult;
import com.jalnetor.sharebox.task.BaseAsyncTask;

public class ShareBoxActivity extends ActivityWithMenu implements FileBrowserCallback, ResultListener, IntentProvider {
	/**
	 * Static so the pick outlives this activity instance; -1 means nothing picked yet.
	 * SpinnerSelectionListener writes it and onCreate restores it.
	 */
	static int selectedBoxIndex = -1;
	private FileBrowserHandler browser;
	/**
	 * Its widget fields stay null until onCreate fills them, so the methods below rely on onCreate
	 * having finished without an exception.
	 */
	private ShareBoxViews views = new ShareBoxViews(this);
	/**
	 * Provider of the picked box, set by SpinnerSelectionListener; null when no box is picked, and
	 * then menu actions are skipped.
	 */
	ShareBoxProvider currentBox;
	public AdapterView.OnItemSelectedListener spinnerListener = new SpinnerSelectionListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turn off the window's title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sharebox);
		// Any setup failure hands off to ErrorActivity and leaves the remaining views unset.
		try {
			ActivityHelper.applyTheme(this, R.id.layout_main);
			browser = new FileBrowserHandler(this);
			views.spinner = (Spinner) findViewById(R.id.sharebox_main_spinner_select_box);
			views.notLoggedLayout = (LinearLayout) findViewById(R.id.not_logged_layout);
			views.listView = (ListView) findViewById(R.id.sharebox_main_listview_content);
			views.notLoggedText = (TextView) findViewById(R.id.not_logged_textview);
			// The adapter is stored on the browser so that onAction and getFileAdapter both reach
			// this same instance.
			browser.adapter = new ShareBoxBrowserAdapter(this, this, views.listView);
			views.listView.setAdapter(browser.adapter);
			// This order fixes the spinner positions: 0 no choice, 1 shareRegistry, 2 shareCache.
			// selectedBoxIndex stores these positions, while getSelectedBoxType maps by name.
			String[] data = new String[] {
					AppResources.getString(R.string.sharebox_main_spinner_nochoice),
					CloudPrintServices.shareRegistry.getName(),
					CloudPrintServices.shareCache.getName() };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			views.spinner.setAdapter(adapter);
			views.spinner.setOnItemSelectedListener(spinnerListener);
			// Restores the earlier pick so the listener can rebuild currentBox for it.
			if (selectedBoxIndex != -1)
				views.spinner.setSelection(selectedBoxIndex);
		} catch (Exception e) {
			ErrorActivity.startForException(this, e);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Menu actions need a chosen box; without one the item falls through to the superclass.
		if (currentBox != null) {
			try {
				switch (item.getItemId()) {
				case R.id.menu_account_info:
					currentBox.showAccountInfo(this);
					return true;
				case R.id.menu_logging:
					// The title set in onPrepareOptionsMenu picks the action: the login title
					// starts checkAuthorized, and any other title resets the box and shows the
					// not-logged panel.
					if (item.getTitle().toString().equals(AppResources.getString(R.string.sharebox_main_button_login)))
						currentBox.checkAuthorized(this);
					else {
						currentBox.reset();
						showBoxState(0 /* not logged */);
					}
					return true;
				}
			} catch (Exception e) {
				ErrorActivity.startForException(this, e);
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(R.id.menu_logging);
		// Follows the panel that showBoxState toggles; the no-choice state also shows the panel,
		// so it also gets the login title.
		if (views.notLoggedLayout.getVisibility() == View.VISIBLE)
			item.setTitle(AppResources.getString(R.string.sharebox_main_button_login));
		else
			item.setTitle(AppResources.getString(R.string.sharebox_main_button_logout));
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for ShareBoxProvider.REQUEST_CODE are handled, and a canceled login leaves
		// the view unchanged.
		if (requestCode == ShareBoxProvider.REQUEST_CODE) {
			if (resultCode == RESULT_OK)
				showBoxState(1 /*logged*/);
		}
	}

	@Override
	public void onAction(int operation, Object object) {
		browser.onAction(operation, object);
	}

	@Override
	public Intent getResultIntent() {
		// Returns null when no box is picked. Otherwise the SUBJECT extra carries the print
		// operation: shareRegistry (type 0) gives OP_PRINT_URL and shareCache (type 1) gives
		// OP_PRINT_SHAREBOX.
		int boxType = getSelectedBoxType();
		Intent intent = null;
		if (boxType != -1) {
			intent = new Intent();
			int value;
			if (boxType == 0)
				value = CloudPrintClient.OP_PRINT_URL;
			else if (boxType == 1)
				value = CloudPrintClient.OP_PRINT_SHAREBOX;
			else
				throw new RuntimeException(String.format("Unknown value in onPrintShareBoxActivityFinish: %d", boxType));
			intent.putExtra("android.intent.extra.SUBJECT", value);
		}
		return intent;
	}

	private ShareBoxBrowserAdapter getFileAdapter() {
		return (ShareBoxBrowserAdapter) browser.adapter;
	}

	/**
	 * State 1 shows the list and binds the adapter to currentBox. State 0 shows the panel with the
	 * not-logged text, and any other value, such as -1 for no choice, shows the panel with empty
	 * text. Both non-logged cases unbind the adapter.
	 */
	final void showBoxState(int state) {
		ShareBoxBrowserAdapter adapter = getFileAdapter();
		if (state == 1 /*logged*/) {
			views.listView.setVisibility(LinearLayout.VISIBLE);
			views.notLoggedLayout.setVisibility(LinearLayout.GONE);
			adapter.setProvider(currentBox);
		} else {
			if (state == 0 /* not logged */)
				views.notLoggedText.setText(R.string.sharebox_main_textview_notlogged);
			else
				views.notLoggedText.setText(null);
			views.notLoggedLayout.setVisibility(LinearLayout.VISIBLE);
			views.listView.setVisibility(LinearLayout.GONE);
			adapter.setProvider(null);
		}
	}

	/**
	 * Compares the selected string with the provider names, giving 0 for shareRegistry, 1 for
	 * shareCache and -1 for the no-choice entry; any other string throws.
	 */
	final int getSelectedBoxType() {
		String item = (String) views.spinner.getSelectedItem();
		int boxType;
		if (CloudPrintServices.shareRegistry.getName().equals(item))
			boxType = 0;
		else if (CloudPrintServices.shareCache.getName().equals(item))
			boxType = 1;
		else if (AppResources.getString(R.string.sharebox_main_spinner_nochoice).equals(item))
			boxType = -1;
		else
			throw new RuntimeException(String.format("ShareBoxActivity::getSelectedBox unknown value: %s", item));
		return boxType;
	}

	/**
	 * Hands the listener this activity typed as MyActivity, the type getLoginStatus takes.
	 */
	final MyActivity asActivity() {
		return this;
	}

	@Override
	public void onResult(TaskResult result) {
		// An account result sets the view: on success it shows the list and returns with no
		// message, and on failure it shows the not-logged panel and then the message. Other
		// results only show the message, which always goes through shareRegistry whichever box is
		// current.
		if (result.mode == BaseAsyncTask.TYPE_ACCOUNT) {
			if (result.success) {
				showBoxState(1 /*logged*/);
				return;
			}
			showBoxState(0 /*NOT logged*/);
		}
		CloudPrintServices.shareRegistry.showResultMessage(this, result);
	}
}
