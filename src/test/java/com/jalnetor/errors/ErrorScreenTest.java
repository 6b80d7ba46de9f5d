package com.jalnetor.errors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.jalnetor.AppTest;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.help.HelpActivity;
import com.jalnetor.errors.activity.ErrorActivity;

public class ErrorScreenTest extends AppTest {

	private static ErrorActivity nextErrorScreen() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ErrorActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
	}

	@Test
	public void crashIsSavedAndShownOnTheNextScreen() throws Exception {
		// The handler that EasyPrintApp installed; a plain JVM had none before it.
		Thread crashing = new Thread(() -> {
			throw new IllegalStateException("printer on fire");
		});
		crashing.start();
		crashing.join();

		Robolectric.buildActivity(HelpActivity.class).setup();
		ErrorActivity screen = nextErrorScreen();
		String shown = ((TextView) screen.findViewById(R.id.error_message)).getText().toString();
		assertTrue(shown.startsWith("Crash Version: 1.0\n\njava.lang.IllegalStateException: printer on fire"));
		// The report was removed once shown.
		Robolectric.buildActivity(HelpActivity.class).setup();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void copyAndSubmitTheReport() {
		ErrorActivity.startWithErrorAndDetails(RuntimeEnvironment.getApplication(), "Out of paper", "tray 2");
		ErrorActivity screen = nextErrorScreen();
		assertEquals("Version: 1.0", ((TextView) screen.findViewById(R.id.version)).getText().toString());
		assertEquals("Out of paper\nDetails: tray 2", ((TextView) screen.findViewById(R.id.error_message)).getText().toString());

		screen.findViewById(R.id.copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
		assertTrue(copied, copied.startsWith("Package: com.jalnetor.easyprint\nVersion: 1.0\nuuid: "));
		assertTrue(copied.endsWith("\n\nOut of paper\nDetails: tray 2"));
		assertEquals("done", ShadowToast.getTextOfLatestToast());

		screen.findViewById(R.id.submit).performClick();
		assertTrue(screen.isFinishing());
		await(() -> server.reports().size() == 1);
		assertEquals("1.0", server.reports().get(0).version);
		assertEquals(copied, server.reports().get(0).text);

		ErrorActivity.startWithError(RuntimeEnvironment.getApplication(), null);
		screen = nextErrorScreen();
		assertEquals("Error was not specified.", ((TextView) screen.findViewById(R.id.error_message)).getText().toString());
		screen.findViewById(R.id.cancel).performClick();
		assertTrue(screen.isFinishing());
	}
}
