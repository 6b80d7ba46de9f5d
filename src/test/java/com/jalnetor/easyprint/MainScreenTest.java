/*
 * Drives the main screen and the screens it opens: the EULA on first run, About with release
 * notes, Help, preferences and the printer status. Each started screen is built with AppTest.next,
 * and page reads back the HTML that a WebView last received through loadData. startMain stores the
 * accepted EULA version first so that MainActivity opens directly; TargetingTest uses it too.
 */
package com.jalnetor.easyprint;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.adwhirl.AdWhirlLayout;
import com.jalnetor.AppTest;
import com.jalnetor.about.AboutActivity;
import com.jalnetor.about.EulaActivity;
import com.jalnetor.about.ReleaseNotesActivity;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.preferences.AppPreferences;
import com.jalnetor.easyprint.cloudprint.preferences.GUI.PreferenceActivity;
import com.jalnetor.easyprint.help.HelpActivity;
import com.jalnetor.settings.AppSettings;
import com.millennialmedia.android.MMAdView;

public class MainScreenTest extends AppTest {

	static String page(Activity a, int webViewId) {
		return shadowOf((WebView) a.findViewById(webViewId)).getLastLoadData().data;
	}

	public static MainActivity startMain() {
		AppSettings.getInstance().setAcceptedEulaVersion(1);
		// Without accepted version 1, MainActivity finishes and starts the EULA instead, as the
		// first test shows.
		return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
	}

	@Test
	public void firstRunShowsEulaAndAcceptOpensMainScreenWithBanner() {
		// No EULA is accepted yet, so this launch finishes at once and starts EulaActivity.
		MainActivity first = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		assertTrue(first.isFinishing());
		EulaActivity eula = next(EulaActivity.class);
		assertTrue(page(eula, R.id.eula).contains("End User License Agreement"));

		// Accepting stores version 1, closes the EULA and starts MainActivity again, as the checks
		// below show.
		eula.findViewById(R.id.accept).performClick();
		assertTrue(eula.isFinishing());
		assertEquals(1, AppSettings.getInstance().getAcceptedEulaVersion());
		MainActivity main = next(MainActivity.class);
		assertFalse(main.isFinishing());
		// The tags and ids are paired by position: each button must carry the matching tag and
		// have a click listener.
		String[] tags = {"gaccounts", "printers", "print", "printjobs", "gdocs", "box"};
		int[] ids = {R.id.main_button_gaccounts, R.id.main_button_printers, R.id.main_button_print,
				R.id.main_button_printjobs, R.id.main_button_gdoc, R.id.main_button_box};
		for (int i = 0; i < ids.length; i++) {
			View button = main.findViewById(ids[i]);
			assertEquals(tags[i], button.getTag());
			assertTrue(button.hasOnClickListeners());
		}
		// A launcher start carries no document: the print panel stays hidden.
		assertEquals(View.GONE, main.findViewById(R.id.layout_main_print).getVisibility());
		// The first child of layout_main is the ad layout, and its first child holds the
		// Millennial view.
		View ad = ((ViewGroup) main.findViewById(R.id.layout_main)).getChildAt(0);
		assertTrue(ad instanceof AdWhirlLayout);
		// The generic network's inline Millennial view, pushed in its own container.
		assertEquals("Ad", ((MMAdView) ((ViewGroup) ((ViewGroup) ad).getChildAt(0)).getChildAt(0)).getText().toString());
	}

	@Test
	public void declineClosesWithoutAccepting() {
		// Opens the EULA directly with the raw eula text and version 1, without going through
		// MainActivity.
		EulaActivity.start(RuntimeEnvironment.getApplication(), R.raw.eula, 1);
		EulaActivity eula = next(EulaActivity.class);
		eula.findViewById(R.id.decline).performClick();
		assertTrue(eula.isFinishing());
		// Declining starts no further screen and leaves version 1 unaccepted.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertNotEquals(1, AppSettings.getInstance().getAcceptedEulaVersion());
	}

	@Test
	public void menuOpensAboutWithReleaseNotesAndHelp() {
		MainActivity main = startMain();
		shadowOf(main).clickMenuItem(R.id.menu_about);
		AboutActivity about = next(AboutActivity.class);
		assertEquals("About Easy Print", about.getTitle().toString());
		assertTrue(page(about, R.id.web_view).contains("sends documents to your printers"));
		// The EULA button replaces About's own page, while the release notes button opens a
		// separate screen.
		about.findViewById(R.id.eula_button).performClick();
		assertTrue(page(about, R.id.web_view).contains("End User License Agreement"));
		about.findViewById(R.id.release_notes_button).performClick();
		assertTrue(page(next(ReleaseNotesActivity.class), R.id.web_view).contains("Version 1"));
		about.findViewById(R.id.next_button).performClick();
		assertTrue(about.isFinishing());

		shadowOf(main).clickMenuItem(R.id.menu_help);
		assertTrue(page(next(HelpActivity.class), R.id.help_webview).contains("The main screen has six buttons"));
	}

	@Test
	public void preferencesSwitchTheInternalViewer() {
		// The internal viewer starts enabled; clicking the first list item turns it off, so that
		// item is bound to this preference.
		shadowOf(startMain()).clickMenuItem(R.id.menu_preference);
		PreferenceActivity prefs = next(PreferenceActivity.class);
		assertTrue(AppPreferences.isInternalViewerEnabled());
		ListView list = prefs.getListView();
		// The list must build its child views first, or getChildAt(0) would have no view to click.
		shadowOf(list).populateItems();
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertFalse(AppPreferences.isInternalViewerEnabled());
	}

	@Test
	public void printersLoadedReachTheMainScreenThroughTheDispatcher() {
		MainActivity main = startMain();
		TextView printer = (TextView) main.findViewById(R.id.default_printer_name);
		// Clearing the text first means the wait can pass only after the screen has rewritten it.
		printer.setText("");
		// The background task processor broadcasts CompletionCallback when the printers are loaded.
		CloudPrintServices.ProgressNotifier.notifyLoading(CloudPrintServices.printerService, false);
		// No printers are stored in this test, so the name shows printers_def_none.
		await(() -> printer.getText().toString().equals(main.getString(R.string.printers_def_none)));
	}
}
