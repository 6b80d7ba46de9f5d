package com.jalnetor.easyprint.cloudprint.data;

import android.app.Activity;
import android.content.Context;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.state.CloudState;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;

import java.util.List;

/**
 * Base for loaders of a list of items. Subclasses supply onSave and onLoad, which run under this
 * loader's lock.
 */
public abstract class DataLoader<T> {

	private final int OP_GET = 0;
	private final int OP_SAVE = 1;
	private final int OP_LOAD = 2;

	protected CloudState cache;
	protected List<T> items;
	protected boolean loaded = false;
	protected Activity activity;

	public DataLoader() {
		cache = new CloudState();
	}

	public boolean checkReady(Context context) {
		return isLoaded();
	}

	public boolean isLoaded() {
		// Shows a toast when data is not loaded yet, so callers need no message of their own.
		if (loaded)
			return true;
		reportNotLoaded();
		return false;
	}

	public void scheduleSave() {
		schedule(true);
	}

	public void scheduleLoad() {
		schedule(false);
	}

	public void saveOrLoad(boolean save) {
		// Goes through runOperation so saves and loads never overlap with getItems on other
		// threads.
		if (save)
			runOperation(OP_SAVE, null, null);
		else
			runOperation(OP_LOAD, null, null);
	}

	public List<T> getItems() {
		// Returns the held list itself, not a copy, and null before items is set.
		return (List<T>) runOperation(OP_GET, null, null);
	}

	protected void reportNotLoaded() {
		ToastHelper.showAppToast(AppResources.getString(R.string.data_not_loaded));
	}

	private void schedule(boolean save) {
		CloudPrintServices.ProgressNotifier.notifyLoading(this, save);
	}

	// Operations on shared state are serialized through this synchronized method
	protected synchronized Object runOperation(int op, Object arg1, Object arg2) {

		switch (op) {

		case OP_GET:
			return items;

		case OP_SAVE:
			onSave();
			break;

		case OP_LOAD:
			onLoad();
			break;

		default:
			// Unknown codes are only logged and yield null.
			Logger.log(String.format("Unknown multi thread operation: %d (%s)", op, arg1), "EasyPrint");
			break;
		}

		return null;
	}

	public abstract void onSave();

	public abstract void onLoad();

}
