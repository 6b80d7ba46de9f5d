package com.jalnetor;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnetor.easyprint.MainActivity;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.easyprint.cloudprint.state.CloudState;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.settings.AppSettings;

import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Base of the app's tests: a fresh local stand-in server (stubs/server) for each test, named by
 * the stub.server setting that the stand-in native library reads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(Paths.get("stubs/server-data.txt"), 0);
		System.setProperty("stub.server", server.url());
	}

	@After
	public void stopServer() {
		server.stop();
		// CrashHandler.install wraps the default handler it finds: each test's app would add a link.
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	/**
	 * Past the EULA, adds the account (id 0), fetches and caches its printers as the printers screen
	 * does, and opens the main screen as the launcher does; with a printer id, that printer becomes
	 * the default.
	 */
	@SuppressWarnings("unchecked")
	public static MainActivity signIn(String email, String password, String defaultPrinter) {
		AppSettings.getInstance().setAcceptedEulaVersion(1);
		await(() -> CloudPrintServices.accountService.isLoaded() && CloudPrintServices.printerService.isLoaded()
				&& CloudPrintServices.jobService.isLoaded());
		Account account = new Account(0, email, password);
		CloudPrintServices.accountService.addAccount(account);
		CloudState state = new CloudState();
		state.mode = CloudPrintClient.OP_GET_PRINTERS;
		state.account = account;
		CloudPrintServices.printerService.setPrinters((List<Printer>) new CloudPrintClient(null).execute(state).result, 0);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		if (defaultPrinter != null)
			assertTrue(CloudPrintServices.printerService.setDefaultPrinter(main,
					CloudPrintServices.printerService.findPrinter(0, null, defaultPrinter)));
		return main;
	}

	/** Runs the main looper until the condition holds, while background work goes on. */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until the main screen's status bar has reported the end of a print batch. */
	public static void awaitBatchReported(MainActivity main) {
		await(() -> AppResources.getString(R.string.jobs_status_done).equals(text(main, R.id.main_status_text))
				&& !main.findViewById(R.id.main_status_layout).isShown());
	}

	/** Builds the screen that the last finished or clicked one started, as the host does. */
	public static <T extends Activity> T next(Class<T> type) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** How many lines logged under the tag start with the text. */
	public static long logged(String tag, String start) {
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start)).count();
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Text of the last toast, plain or the app's own (layout toast). */
	public static String toast() {
		Toast t = ShadowToast.getLatestToast();
		return t == null || t.getView() == null ? String.valueOf(ShadowToast.getTextOfLatestToast()) : text(t.getView(), R.id.toast_textview);
	}
}
