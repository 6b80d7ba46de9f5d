/*
 * Exercises printing a document handed to MainActivity from outside, checking what reaches the
 * stub server. The first test opens the main screen with an ACTION_SEND intent whose stream is a
 * small file in the cache directory. It checks the print panel's name and size, and that print
 * sends one job while cancel only closes the panel. It also checks that turning off the confirm
 * preference sends the document without the panel. The second test picks a document through a
 * chooser once the internal viewer preference is off, first without and then with a default
 * printer.
 */
package com.jalnetor.easyprint;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.jalnetor.AppTest;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.util.AppResources;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubserver.StubServer;

public class SharedDocumentTest extends AppTest {

	/**
	 * Writes the text to a file in the app's cache directory and returns a file URI, so the
	 * intents below carry a real readable stream.
	 */
	private Uri file(String name, String content) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		Files.write(f.toPath(), content.getBytes());
		return Uri.fromFile(f);
	}

	@Test
	public void sharedDocumentIsPrinted() throws Exception {
		signIn("ann@example.com", "ann-secret", "prn-office");
		// "%PDF-1.4 r" is ten one-byte characters, which is why the panel below must read "10
		// bytes".
		Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, file("report.pdf", "%PDF-1.4 r"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, send).setup().get();
		assertTrue(main.findViewById(R.id.layout_main_print).isShown());
		assertEquals("report.pdf", text(main, R.id.ptask_doc_name));
		assertEquals("10 bytes", text(main, R.id.ptask_size));
		// Opening the panel alone must not send anything; a job appears only after the print
		// button.
		assertTrue(server.jobs().isEmpty());
		main.findViewById(R.id.ptask_button_print).performClick();
		assertFalse(main.findViewById(R.id.layout_main_print).isShown());
		await(() -> server.jobs().size() == 1);
		StubServer.Job job = server.jobs().get(0);
		// Printer, content type, title and body are joined into one string so a single assertion
		// checks them all.
		assertEquals("prn-office application/pdf report.pdf %PDF-1.4 r",
				job.printer + " " + job.contentType + " " + job.title + " " + new String(job.content));
		awaitBatchReported(main);

		// The same send intent is reused, so this second screen is offered the same report.pdf.
		main = Robolectric.buildActivity(MainActivity.class, send).setup().get();
		main.findViewById(R.id.ptask_button_cancel).performClick();
		assertFalse(main.findViewById(R.id.layout_main_print).isShown());

		// With "confirm before printing" off, an accepted document is sent at once.
		PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("pref_checkbox_print_send_confirm", false).commit();
		main = Robolectric.buildActivity(MainActivity.class, send).setup().get();
		// The panel never shows, yet a second job still arrives and carries the same title.
		assertFalse(main.findViewById(R.id.layout_main_print).isShown());
		await(() -> server.jobs().size() == 2);
		assertEquals("report.pdf", server.jobs().get(1).title);
		awaitBatchReported(main);
	}

	/** With the built-in browser turned off, the print button picks a document with another app. */
	@Test
	public void externalViewerDocumentIsPrinted() throws Exception {
		MainActivity main = signIn("ann@example.com", "ann-secret", null);
		PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("pref_checkbox_print_internal_viewer", false).commit();
		// The picked result carries only a data URI; the file name "notes" has no extension.
		Intent picked = new Intent().setData(file("notes", "n"));
		main.findViewById(R.id.main_button_print).performClick();
		IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
		// Without a default printer the pick is dropped with a word.
		shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, picked);
		// With no default printer the pick produces only this toast, and no job is queued.
		assertEquals(AppResources.getString(R.string.print_select_printer), toast());

		CloudPrintServices.printerService.setDefaultPrinter(main, CloudPrintServices.printerService.findPrinter(0, null, "prn-lobby"));
		main.findViewById(R.id.main_button_print).performClick();
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
		await(() -> server.jobs().size() == 1);
		StubServer.Job job = server.jobs().get(0);
		// The extensionless file goes out as application/doc, titled with its bare name.
		assertEquals("prn-lobby application/doc notes", job.printer + " " + job.contentType + " " + job.title);
		awaitBatchReported(main);
		// Still exactly one job, so the pick dropped earlier was not sent late.
		assertEquals(1, server.jobs().size());
	}
}
