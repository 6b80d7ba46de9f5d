/*
 * Drives the document browser opened from the main screen against the stub server, reading what it
 * shows through the list's child views. open signs in and starts GDocsBrowserActivity from the
 * intent that main started for a result. shown and click then read and tap its rows, while the
 * list and browser fields they share are reset by open and by the second half of the first test.
 * The tests check folder navigation, ticks kept across folders, the jobs sent for ticked documents
 * and the folder remembered on reopening. They also check the login error path and one direct
 * download through HttpAdapter.
 */
package com.jalnetor.easyprint.cloudprint.GDocs.GUI;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.jalnetor.AppTest;
import com.jalnetor.easyprint.MainActivity;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.GDocs.model.DocsFolderNode;
import com.jalnetor.easyprint.cloudprint.http.HttpAdapter;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class GDocsBrowserTest extends AppTest {
	private MainActivity main;
	private GDocsBrowserActivity browser;
	private ListView list;
	/**
	 * Captured when the test object is built, so restoreZone can put back the JVM-wide default
	 * zone that the first test changes.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	/**
	 * Adds Ann's account, with prn-office as default printer if asked, and opens the Docs browser
	 * from the main screen's button as a user would.
	 */
	private IntentForResult open(String password, boolean withPrinter) {
		// A null printer means the account gets no default printer.
		main = signIn("ann@example.com", password, withPrinter ? "prn-office" : null);
		main.findViewById(R.id.main_button_gdoc).performClick();
		IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		// The browser must be started for a result with this request code; the same intent is
		// later used to hand the browser's result back to main.
		assertEquals(3, started.requestCode);
		browser = Robolectric.buildActivity(GDocsBrowserActivity.class, started.intent).setup().get();
		list = (ListView) browser.findViewById(R.id.selaccount_listview);
		return started;
	}

	/** Name, author, date of each row, then the folder and document counts of the header. */
	private String shown() {
		// The list creates its child views only on populateItems, so every read starts with it and
		// reflects the folder open at that moment.
		shadowOf(list).populateItems();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++)
			rows.add(text(list.getChildAt(i), R.id.fbrowse_item_textview_name) + "|"
					+ text(list.getChildAt(i), R.id.fbrowse_item_textview_size) + "|"
					+ text(list.getChildAt(i), R.id.fbrowse_item_textview_date));
		// Gives, for example, "[Reports|Ann Archer|02 Mar 2012, ...] 1/2", where 1/2 means one
		// folder and two documents.
		return rows + " " + text(browser, R.id.fbrowse_textview_dirs) + "/"
				+ text(browser, R.id.fbrowse_textview_files);
	}

	private void click(int row, int id) {
		// The row index is a child index, so it is valid only after shown has populated the list
		// for the folder now open.
		list.getChildAt(row).findViewById(id).performClick();
	}

	@After
	public void restoreZone() {
		// TimeZone.setDefault affects the whole JVM, so leaving GMT+05:00 in place would shift
		// dates in later tests.
		TimeZone.setDefault(zone);
	}

	@Test
	public void browsesTheTreeAndPrintsTickedDocuments() {
		// An instant of 10:00 UTC shows as 15:00 in GMT+05:00, still the same calendar day, so the
		// expected dates hold.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"));
		IntentForResult started = open("ann-secret", true);
		await(() -> list.getChildCount() == 3);
		String root = "[Reports|Ann Archer|02 Mar 2012, Budget 2012|Ann Archer|01 Feb 2012, "
				+ "Old letter|Ann Archer|02 Jun 2010] 1/2";
		assertEquals(root, shown());
		// Feed times are UTC: 2012-03-02T10:00:00.000Z is the same instant in any zone.
		assertEquals(1330682400000L, ((DocsFolderNode) list.getItemAtPosition(0)).createdDate.getTime());
		// Up is disabled at the root and enabled once a folder is opened.
		assertFalse(browser.findViewById(R.id.fbrowse_imageview_up).isEnabled());
		click(0, R.id.fbrowse_item_linear_layout);
		assertEquals("[Meeting minutes|Ann Archer|06 Mar 2012, notes.txt|Ann Archer|01 Apr 2012] 0/2", shown());
		browser.findViewById(R.id.fbrowse_imageview_up).performClick();
		assertEquals(root, shown());

		// Ticks at the root stay ticked while another folder is open.
		click(1, R.id.fbrowse_item_checkbox_task);
		click(2, R.id.fbrowse_item_checkbox_task);
		click(0, R.id.fbrowse_item_linear_layout);
		// Called only for its populateItems step, so the clicks below hit the rows of Reports and
		// not stale root rows.
		shown();
		click(0, R.id.fbrowse_item_checkbox_task);
		click(1, R.id.fbrowse_item_layout_task);
		// Four ticks: two documents at the root and the two inside Reports.
		assertEquals("4", text(browser, R.id.fbrowse_textview_tasks));
		browser.findViewById(R.id.fbrowse_task_button_print).performClick();
		assertTrue(browser.isFinishing());
		// Hands the finished browser's result code and intent to main, as the framework would when
		// the browser closes.
		shadowOf(main).receiveResult(started.intent, shadowOf(browser).getResultCode(),
				shadowOf(browser).getResultIntent());

		// Editable documents go by id; the 2010 letter and notes.txt are downloaded and sent as files.
		await(() -> server.jobs().size() == 4);
		// A sorted set makes the check independent of the order in which the four jobs were sent.
		TreeSet<String> jobs = new TreeSet<>();
		for (StubServer.Job j : server.jobs())
			jobs.add(j.printer + "|" + j.contentType + "|" + j.title + "|" + new String(j.content));
		assertEquals("[prn-office|google.kix|Meeting minutes|doc-minutes, "
				+ "prn-office|google.spreadsheet|Budget 2012|sheet-budget, "
				+ "prn-office|text/plain|Old letter|Dear Bob,\nthis letter predates the editor., "
				+ "prn-office|text/plain|notes.txt|Notes for the print test.\nSecond line.]", jobs.toString());
		// The downloaded copies are removed from the files directory once sent; the test waits
		// until both names are gone.
		await(() -> !Arrays.asList(browser.getFilesDir().list()).contains("notes.txt")
				&& !Arrays.asList(browser.getFilesDir().list()).contains("Old letter.txt"));
		awaitBatchReported(main);

		// Opened again, the screen shows the folder it was left in, and Up leads out of it.
		main.findViewById(R.id.main_button_gdoc).performClick();
		browser = Robolectric.buildActivity(GDocsBrowserActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
		list = (ListView) browser.findViewById(R.id.selaccount_listview);
		assertEquals("Reports", text(browser, R.id.fbrowse_textview_path));
		// On reopening, the path and rows belong to Reports, not to the root.
		assertEquals("[Meeting minutes|Ann Archer|06 Mar 2012, notes.txt|Ann Archer|01 Apr 2012] 0/2", shown());
		browser.findViewById(R.id.fbrowse_imageview_up).performClick();
		assertEquals(root, shown());
	}

	@Test
	public void wrongDocsPasswordShowsTheLoginError() {
		open("not-ann-secret", false);
		await(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
		assertEquals(browser.getString(R.string.gaccounts_login_incorrect), toast());
		// Nothing loads after the failed login: no rows and zero counts.
		assertEquals("[] 0/0", shown());
		// Select all with no tree loaded selects nothing and opens no error screen.
		shadowOf(browser).clearNextStartedActivities();
		// The menu handler is called directly with a fake item; no screen may start and the task
		// count stays "0".
		browser.onOptionsItemSelected(new RoboMenuItem(R.id.menu_select_all_in_folder));
		assertNull(shadowOf(browser).getNextStartedActivity());
		assertEquals("0", text(browser, R.id.fbrowse_textview_tasks));
	}

	/** A download that names no file is kept under the default name. */
	@Test
	public void downloadWithoutFileNameIsKept() throws Exception {
		// Port 0 lets the system pick a free port, which is read back when the URL is built.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", x -> {
			// The reply carries five bytes and no header that names a file.
			x.sendResponseHeaders(200, 5);
			x.getResponseBody().write("plain".getBytes());
			x.close();
		});
		http.start();
		try {
			DocsFolderNode node = new DocsFolderNode();
			// The call returns null here and leaves the saved file's URI in node.etag, which the
			// next line reads back.
			assertNull(HttpAdapter.downloadFile("http://127.0.0.1:" + http.getAddress().getPort() + "/f", "t", node));
			assertEquals("plain", new String(Files.readAllBytes(Paths.get(URI.create(node.etag)))));
		} finally {
			http.stop(0);
		}
	}
}
