package com.jalnetor;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.jalnetor.easyprint.MainActivity;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.http.HttpAdapter2;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.easyprint.cloudprint.state.CloudState;
import com.jalnetor.settings.AppSettings;

import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
		state.mode = HttpAdapter2.OP_GET_PRINTERS;
		state.account = account;
		CloudPrintServices.printerService.setPrinters((List<Printer>) new HttpAdapter2(null).execute(state).result, 0);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		if (defaultPrinter != null)
			assertTrue(CloudPrintServices.printerService.setDefaultPrinter(main,
					CloudPrintServices.printerService.findPrinter(0, null, defaultPrinter)));
		return main;
	}

	/** Runs the main looper until the condition holds, while background work goes on. */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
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
}
