package com.jalnetor.easyprint.cloudprint.GDocs.GUI;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.jalnetor.AppTest;
import com.jalnetor.easyprint.MainActivity;
import com.jalnetor.easyprint.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class GDocsBrowserTest extends AppTest {
	private MainActivity main;
	private GDocsBrowserActivity browser;
	private ListView list;

	/**
	 * Adds Ann's account, with prn-office as default printer if asked, and opens the Docs browser
	 * from the main screen's button as a user would.
	 */
	private IntentForResult open(String password, boolean withPrinter) {
		main = signIn("ann@example.com", password, withPrinter ? "prn-office" : null);
		main.findViewById(R.id.main_button_gdoc).performClick();
		IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(3, started.requestCode);
		browser = Robolectric.buildActivity(GDocsBrowserActivity.class, started.intent).setup().get();
		list = (ListView) browser.findViewById(R.id.selaccount_listview);
		return started;
	}

	/** Name, author, date of each row, then the folder and document counts of the header. */
	private String shown() {
		shadowOf(list).populateItems();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++)
			rows.add(text(list.getChildAt(i), R.id.fbrowse_item_textview_name) + "|"
					+ text(list.getChildAt(i), R.id.fbrowse_item_textview_size) + "|"
					+ text(list.getChildAt(i), R.id.fbrowse_item_textview_date));
		return rows + " " + text(browser, R.id.fbrowse_textview_dirs) + "/"
				+ text(browser, R.id.fbrowse_textview_files);
	}

	private void click(int row, int id) {
		list.getChildAt(row).findViewById(id).performClick();
	}

	@Test
	public void browsesTheTreeAndPrintsTickedDocuments() {
		IntentForResult started = open("ann-secret", true);
		await(() -> list.getChildCount() == 3);
		String root = "[Reports|Ann Archer|02 Mar 2012, Budget 2012|Ann Archer|01 Feb 2012, "
				+ "Old letter|Ann Archer|02 Jun 2010] 1/2";
		assertEquals(root, shown());
		assertFalse(browser.findViewById(R.id.fbrowse_imageview_up).isEnabled());
		click(0, R.id.fbrowse_item_linear_layout);
		assertEquals("[Meeting minutes|Ann Archer|06 Mar 2012, notes.txt|Ann Archer|01 Apr 2012] 0/2", shown());
		browser.findViewById(R.id.fbrowse_imageview_up).performClick();
		assertEquals(root, shown());

		// Ticks at the root stay ticked while another folder is open.
		click(1, R.id.fbrowse_item_checkbox_task);
		click(2, R.id.fbrowse_item_checkbox_task);
		click(0, R.id.fbrowse_item_linear_layout);
		shown();
		click(0, R.id.fbrowse_item_checkbox_task);
		click(1, R.id.fbrowse_item_layout_task);
		assertEquals("4", text(browser, R.id.fbrowse_textview_tasks));
		browser.findViewById(R.id.fbrowse_task_button_print).performClick();
		assertTrue(browser.isFinishing());
		shadowOf(main).receiveResult(started.intent, shadowOf(browser).getResultCode(),
				shadowOf(browser).getResultIntent());

		// Editable documents go by id; the 2010 letter and notes.txt are downloaded and sent as files.
		await(() -> server.jobs().size() == 4);
		TreeSet<String> jobs = new TreeSet<>();
		for (StubServer.Job j : server.jobs())
			jobs.add(j.printer + "|" + j.contentType + "|" + j.title + "|" + new String(j.content));
		assertEquals("[prn-office|google.kix|Meeting minutes|doc-minutes, "
				+ "prn-office|google.spreadsheet|Budget 2012|sheet-budget, "
				+ "prn-office|text/plain|Old letter|Dear Bob,\nthis letter predates the editor., "
				+ "prn-office|text/plain|notes.txt|Notes for the print test.\nSecond line.]", jobs.toString());
		await(() -> !Arrays.asList(browser.getFilesDir().list()).contains("notes.txt")
				&& !Arrays.asList(browser.getFilesDir().list()).contains("Old letter.txt"));
		awaitBatchReported(main);

		// Opened again, the screen shows the folder it was left in, and Up leads out of it.
		main.findViewById(R.id.main_button_gdoc).performClick();
		browser = Robolectric.buildActivity(GDocsBrowserActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
		list = (ListView) browser.findViewById(R.id.selaccount_listview);
		assertEquals("Reports", text(browser, R.id.fbrowse_textview_path));
		assertEquals("[Meeting minutes|Ann Archer|06 Mar 2012, notes.txt|Ann Archer|01 Apr 2012] 0/2", shown());
		browser.findViewById(R.id.fbrowse_imageview_up).performClick();
		assertEquals(root, shown());
	}

	@Test
	public void wrongDocsPasswordShowsTheLoginError() {
		open("not-ann-secret", false);
		await(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
		assertEquals(browser.getString(R.string.gaccounts_login_incorrect), toast());
		assertEquals("[] 0/0", shown());
	}
}
