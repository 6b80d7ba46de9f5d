/*
 * Static registry of the app-wide cloud print services, with thin static facade classes that
 * forward to them. init builds the services in dependency order: the task processor is started
 * first, then accounts, then printers using accounts, then the job list using both, and finally
 * the job sender using all three. Until init runs, the non-final service fields are null. The two
 * share fields are created when the class loads, independently of init.
 */
package com.jalnetor.easyprint.cloudprint;

import android.app.Activity;
import android.content.Context;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.easyprint.cloudprint.accounts.GoogleAccountsProvider;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.data.DataLoader;
import com.jalnetor.easyprint.cloudprint.jobs.JobListProvider;
import com.jalnetor.easyprint.cloudprint.jobs.PrintJobSender;
import com.jalnetor.easyprint.cloudprint.printers.PrintersController;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.easyprint.cloudprint.printers.data.PrinterPermission;
import com.jalnetor.easyprint.cloudprint.tasks.TaskProcessor;
import com.jalnetor.errors.activity.ErrorActivity;
import com.jalnetor.sharebox.boxnet.BoxNetService;
import com.jalnetor.sharebox.dropbox2.DropBoxProvider;

import java.util.List;

public class CloudPrintServices {

	/**
	 * Assigned only by init.
	 */
	public static PrintersController printerService;
	public static GoogleAccountsProvider accountService;
	public static PrintJobSender jobSyncer;
	public static JobListProvider jobService;
	public static TaskProcessor taskProcessor;
	/**
	 * Final and created at class load, so it is available even when init fails.
	 */
	public final static DropBoxProvider shareRegistry = new DropBoxProvider();
	public final static BoxNetService shareCache = new BoxNetService();

	public final static void init(Context context) {
		try {
			taskProcessor = new TaskProcessor();
			// Started before the other services are built, so it already exists when they are
			// constructed.
			taskProcessor.startInBackground();

			accountService = new GoogleAccountsProvider(context);
			// The order matters, because each constructor receives services created in the lines
			// before it.
			printerService = new PrintersController(context, accountService);
			jobService = new JobListProvider(context, printerService, accountService);
			jobSyncer = new PrintJobSender(context, accountService, printerService, jobService);
		} catch (Exception e) {
			// On failure the error screen opens; fields set before the failing step keep their new
			// values, and later ones keep their old ones.
			ErrorActivity.startForException(context, e);
		}
	}

	/** Hands each save (true) or load (false) of a data file to the task queue. */
	public static class ProgressNotifier {
		public static void notifyLoading(DataLoader loader, boolean isLoading) {
			// Needs init to have run, since taskProcessor is set only there.
			taskProcessor.scheduleRefresh(loader, isLoading);
		}
	}

	public static class AccountChecker {
		public static void showAccounts(Activity activity) {
			// Forwards the activity to the account service's readiness check.
			accountService.checkReady(activity);
		}

		/** True, with a toast, when the accounts are loaded and there are none. */
		public static boolean handleMissingAccount(Activity activity) {
			return accountService.hasNoAccounts(activity);
		}
	}

	public static class AccountSync {
		public static void showPrintJobs(Activity activity) {
			// Forwards to the job list's readiness check for this activity.
			jobService.checkReady(activity);
		}

		/** Drops job groups of removed printers (true: also of removed accounts, then saves). */
		public static void dropStaleJobGroups(boolean needClearCache) {
			jobService.dropStaleGroups(needClearCache);
		}
	}

	/**
	 * Static forwards to printerService covering default-printer display and selection,
	 * per-account printer lists, and share, invite, unshare and removal requests.
	 */
	public static class AccountPicker {
		public static void showPrinters(Activity activity) {
			printerService.checkReady(activity);
		}

		/** Shows the default printer in the activity's default-printer block; false if none. */
		public static boolean ensureSelected(Activity activity) {
			// The view is updated first, whether or not a default printer exists.
			printerService.updateDefaultPrinterView(activity);
			return printerService.getDefaultPrinter() != null;
		}

		public static List<Printer> fetchPrinters() {
			return printerService.getItems();
		}

		public static void refreshState(Activity activity) {
			printerService.updateDefaultPrinterView(activity);
		}

		public static void saveState() {
			printerService.scheduleSave();
		}

		/**
		 * The printer list is stored per account id; the list given to cachePrinters replaces that
		 * account's entry in printerService.
		 */
		public static List<Printer> getCachedPrinters(int accountId) {
			return printerService.getPrinters(accountId);
		}

		public static void cachePrinters(List<Printer> printers, int accountId) {
			printerService.setPrinters(printers, accountId);
		}

		public static void refreshPrinters(MyActivity activity, Account account) {
			// Sends the account's printer request to the server on behalf of the activity.
			printerService.sendAccountRequest(activity, account);
		}

		public static Printer getSelectedPrinter() {
			return printerService.getDefaultPrinter();
		}

		public static boolean selectPrinter(Activity activity, Printer printer) {
			// Returns the result reported by setDefaultPrinter.
			return printerService.setDefaultPrinter(activity, printer);
		}

		public static void respondToInvite(MyActivity activity, Printer printer, boolean accept) {
			// The accept flag decides whether the share invite is accepted or declined.
			printerService.sendInviteAnswer(activity, printer, accept);
		}

		public static void removePermission(MyActivity activity, Printer printer, String email) {
			// Removes the given email's access to the printer.
			printerService.sendUnshareRequest(activity, printer, email);
		}

		public static Printer findPrinter(String printerId) {
			return printerService.findPrinterById(printerId);
		}

		public static void share(MyActivity activity, Printer printer, String emails,
				List<PrinterPermission> permissions) {
			printerService.sendPrinterShare(activity, printer, emails, permissions);
		}

		/** Reloads the printer's permissions (mode 14). */
		public static void refresh(MyActivity activity, Printer printer) {
			printerService.sendPermissionsRequest(activity, printer);
		}

		public static void removePrinter(MyActivity activity, Printer printer) {
			// Sends the printer removal request.
			printerService.sendPrinterRequest(activity, printer);
		}
	}

	public static class PrinterSelector {
		public static void printDocuments(Object[] docs, int mode) {
			// The documents and mode are passed unchanged to the job sender.
			jobSyncer.printDocuments(docs, mode);
		}
	}
}
