/*
 * Checks the error report screen in two flows. In the first, an exception left uncaught on a
 * worker thread is saved and shown once when the next screen starts. In the second, a report
 * started directly is copied to the clipboard, submitted to the local server, or cancelled.
 */
package com.jalnetor.errors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.jalnetor.AppTest;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.help.HelpActivity;
import com.jalnetor.errors.activity.ErrorActivity;

public class ErrorScreenTest extends AppTest {

	@Test
	public void crashIsSavedAndShownOnTheNextScreen() throws Exception {
		// The handler that EasyPrintApp installed; none was there before it (AppTest clears it after each test).
		Thread crashing = new Thread(() -> {
			throw new IllegalStateException("printer on fire");
		});
		crashing.start();
		// Joining waits until the thread has died and its uncaught handler has run, so the report
		// is saved before any screen starts.
		crashing.join();

		// Starting any screen is what brings up the saved report; next(...) takes the
		// ErrorActivity that this start launched.
		Robolectric.buildActivity(HelpActivity.class).setup();
		ErrorActivity screen = next(ErrorActivity.class);
		String shown = text(screen, R.id.error_message);
		// Only the start is compared, because the stack trace lines that follow the exception text
		// vary.
		assertTrue(shown.startsWith("Crash Version: 1.0\n\njava.lang.IllegalStateException: printer on fire"));
		// The report was removed once shown.
		Robolectric.buildActivity(HelpActivity.class).setup();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void copyAndSubmitTheReport() {
		ErrorActivity.startWithErrorAndDetails(RuntimeEnvironment.getApplication(), "Out of paper", "tray 2");
		ErrorActivity screen = next(ErrorActivity.class);
		assertEquals("Version: 1.0", text(screen, R.id.version));
		// The details are appended after "\nDetails: ".
		assertEquals("Out of paper\nDetails: tray 2", text(screen, R.id.error_message));

		screen.findViewById(R.id.copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
		// The copied report has a uuid line whose value changes on each run, so only its start and
		// end are checked.
		assertTrue(copied, copied.startsWith("Package: com.jalnetor.easyprint\nVersion: 1.0\nuuid: "));
		assertTrue(copied.endsWith("\n\nOut of paper\nDetails: tray 2"));
		assertEquals("done", ShadowToast.getTextOfLatestToast());

		screen.findViewById(R.id.submit).performClick();
		assertTrue(screen.isFinishing());
		// Submitting finishes the screen at once, but the upload is not synchronous, so the test
		// polls until the server holds exactly one report.
		await(() -> server.reports().size() == 1);
		assertEquals("1.0", server.reports().get(0).version);
		assertEquals(copied, server.reports().get(0).text);

		// A null error shows the fallback text instead of failing.
		ErrorActivity.startWithError(RuntimeEnvironment.getApplication(), null);
		screen = next(ErrorActivity.class);
		assertEquals("Error was not specified.", text(screen, R.id.error_message));
		screen.findViewById(R.id.cancel).performClick();
		assertTrue(screen.isFinishing());
	}
}
