package com.jalnetor.easyprint.cloudprint;

import android.content.Context;

import com.jalnetor.easyprint.cloudprint.accounts.GoogleAccountsProvider;
import com.jalnetor.easyprint.cloudprint.jobs.JobListProvider;
import com.jalnetor.easyprint.cloudprint.jobs.PrintJobSender;
import com.jalnetor.easyprint.cloudprint.printers.PrintersController;
import com.jalnetor.easyprint.cloudprint.tasks.TaskProcessor;
import com.jalnetor.errors.activity.ErrorActivity;
import com.jalnetor.sharebox.boxnet.BoxNetService;
import com.jalnetor.sharebox.dropbox2.DropBoxProvider;

/**
 * Static service registry. The fields that init assigns stay null until init runs.
 */
public class CloudPrintServices {

	public static PrintersController printerService;
	public static GoogleAccountsProvider accountService;
	public static PrintJobSender jobSyncer;
	public static JobListProvider jobService;
	public static TaskProcessor cacheStore;
	/**
	 * Created when the class loads, independent of init.
	 */
	public final static DropBoxProvider shareRegistry = new DropBoxProvider();
	public final static BoxNetService shareCache = new BoxNetService();

	public final static void init(Context context) {
		try {
			// The task processor is started first, on a background thread.
			cacheStore = new TaskProcessor();
			cacheStore.startInBackground();

			// The order follows constructor dependencies: each service receives the ones built
			// before it.
			accountService = new GoogleAccountsProvider(context);
			printerService = new PrintersController(context, accountService);
			jobService = new JobListProvider(context, printerService, accountService);
			jobSyncer = new PrintJobSender(context, accountService, printerService, jobService);
		} catch (Exception e) {
			// If a constructor throws, the services after it stay null and the error screen opens.
			ErrorActivity.startForException(context, e);
		}
	}
}
