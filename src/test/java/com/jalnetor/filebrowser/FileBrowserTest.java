/*
 * Drives the local file browser from the main screen over a "docs" folder made on external
 * storage. It checks listing order, up navigation and the folder and file counters. It then
 * exercises the select-all and clear menus, ticking by checkbox and by row, and the print button
 * with and without a default printer. Finally it checks what the local server received and that
 * the local jobs were updated.
 */
package com.jalnetor.filebrowser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.ListView;

import com.jalnetor.AppTest;
import com.jalnetor.easyprint.MainActivity;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.jobs.model.Job;
import com.jalnetor.easyprint.cloudprint.util.AppResources;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StubServer;

public class FileBrowserTest extends AppTest {

	/**
	 * populateItems makes the ListView create its child rows so getChildAt works; the names come
	 * back in display order.
	 */
	private static List<String> rows(ListView list) {
		shadowOf(list).populateItems();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++)
			names.add(text(list.getChildAt(i), R.id.fbrowse_item_textview_name));
		return names;
	}

	@Test
	public void browsesSelectsAndPrints() throws Exception {
		MainActivity main = signIn("ann@example.com", "ann-secret", null);
		// The storage is marked mounted before anything reads the external storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File root = Environment.getExternalStorageDirectory(), dir = new File(root, "docs");
		new File(dir, "sub").mkdirs();
		Files.write(new File(dir, "b.pdf").toPath(), "%PDF-1.4 b".getBytes());
		Files.write(new File(dir, "a.txt").toPath(), "hello a".getBytes());
		// "c" has no extension; the folder then holds one subfolder and three files.
		Files.write(new File(dir, "c").toPath(), "plain c".getBytes());

		main.findViewById(R.id.main_button_print).performClick();
		IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		// The browser is started for a result with request code 2; that result is handed back to
		// the main screen by hand further down.
		assertEquals(2, started.requestCode);
		// The activity is built from the captured intent so it gets the same extras the main
		// screen put in.
		FileBrowserActivity browser = Robolectric.buildActivity(FileBrowserActivity.class, started.intent).setup().get();
		ListView list = (ListView) browser.findViewById(R.id.selaccount_listview);
		assertEquals(List.of("docs"), rows(list));
		// At the storage root there is no parent to go up to, so the up button is disabled.
		assertFalse(browser.findViewById(R.id.fbrowse_imageview_up).isEnabled());

		// Without a default printer the print button only tells so.
		browser.findViewById(R.id.fbrowse_task_button_print).performClick();
		assertEquals(AppResources.getString(R.string.print_select_printer), toast());
		assertFalse(browser.isFinishing());
		// A default printer is set only after the no-printer case, so the later print has a
		// destination.
		CloudPrintServices.printerService.setDefaultPrinter(main, CloudPrintServices.printerService.findPrinter(0, null, "prn-office"));

		list.getChildAt(0).performClick();
		// Folders come before files, and each group is in name order.
		assertEquals(List.of("sub", "a.txt", "b.pdf", "c"), rows(list));
		assertEquals(dir.getPath(), text(browser, R.id.fbrowse_textview_path));
		assertEquals("1", text(browser, R.id.fbrowse_textview_dirs));
		assertEquals("3", text(browser, R.id.fbrowse_textview_files));
		browser.findViewById(R.id.fbrowse_imageview_up).performClick();
		assertEquals(List.of("docs"), rows(list));
		assertEquals(root.getPath(), text(browser, R.id.fbrowse_textview_path));
		list.getChildAt(0).performClick();

		shadowOf(browser).clickMenuItem(R.id.menu_select_all_in_folder);
		// Selecting all in the folder ticks the three files but not the subfolder.
		assertEquals("3", text(browser, R.id.fbrowse_textview_tasks));
		shadowOf(browser).clickMenuItem(R.id.menu_select_clear_all_in_folder);
		assertEquals("0", text(browser, R.id.fbrowse_textview_tasks));
		shadowOf(browser).clickMenuItem(R.id.menu_select_all_in_folder);
		shadowOf(browser).clickMenuItem(R.id.menu_select_clear_all);
		assertEquals("0", text(browser, R.id.fbrowse_textview_tasks));

		// The rows are populated again after the menu actions, so that children 1 and 2 are a.txt
		// and b.pdf.
		rows(list);
		// One file is ticked by its checkbox and one by its row layout; both count toward the
		// total of 2.
		list.getChildAt(1).findViewById(R.id.fbrowse_item_checkbox_task).performClick();
		list.getChildAt(2).findViewById(R.id.fbrowse_item_layout_task).performClick();
		assertEquals("2", text(browser, R.id.fbrowse_textview_tasks));
		browser.findViewById(R.id.fbrowse_task_button_print).performClick();
		assertTrue(browser.isFinishing());
		// The result is not routed back on its own here, so the browser's result is passed to the
		// main screen by hand.
		shadowOf(main).receiveResult(started.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());

		await(() -> server.jobs().size() == 2);
		List<String> got = new ArrayList<>();
		for (StubServer.Job j : server.jobs())
			got.add(j.printer + " " + j.contentType + " " + j.title + " " + new String(j.content));
		// The jobs are sorted because the two may reach the server in either order.
		got.sort(null);
		// Each content type follows the file's extension, and the unticked file "c" is not
		// printed.
		assertEquals(List.of("prn-office application/pdf b.pdf %PDF-1.4 b", "prn-office text/plain a.txt hello a"), got);
		// After the batch the local jobs carry the server's ids and statuses.
		awaitBatchReported(main);
		List<Job> jobs = CloudPrintServices.jobService.getGroupAt(0).jobs;
		assertEquals(2, jobs.size());
		for (Job j : jobs)
			assertTrue(j.toString(), j.jobId != null && "QUEUED".equals(j.status));
	}
}
