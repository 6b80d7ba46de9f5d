package com.jalnetor.easyprint.cloudprint.jobs.GUI;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalnetor.AppTest;
import com.jalnetor.easyprint.MainActivity;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.jobs.model.Job;
import com.jalnetor.easyprint.cloudprint.json.CloudJsonParser;
import com.jalnetor.easyprint.cloudprint.state.CloudResult;
import com.jalnetor.easyprint.cloudprint.state.CloudState;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

public class JobsListTest extends AppTest {
	private JobsListActivity screen;

	private void job(String printer, String title, long time, String status, String error) {
		StubServer.Job j = server.addJob(printer, "ann@example.com", "text/plain", title, "ts-" + time, new byte[0]);
		j.updateTime = time;
		j.status = status;
		j.errorCode = error;
	}

	/** Each row as "title status colour". */
	private List<String> rows() {
		ListView list = screen.getListView();
		shadowOf(list).populateItems();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView status = (TextView) list.getChildAt(i).findViewById(R.id.jobs_list_item_status);
			rows.add(text(list.getChildAt(i), R.id.jobs_list_item_title) + " " + status.getText()
					+ " " + Integer.toHexString(status.getCurrentTextColor()));
		}
		return rows;
	}

	private void remove(int row) {
		screen.getListView().getChildAt(row).findViewById(R.id.jobs_list_item_remove).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** A copy taken under the lock that the sender holds while it updates the jobs' statuses. */
	private static List<Job> copy(List<Job> jobs) {
		CloudPrintServices.taskProcessor.lock();
		try {
			return new ArrayList<>(jobs);
		} finally {
			CloudPrintServices.taskProcessor.unlock();
		}
	}

	@Test
	public void listsFiltersRefreshesAndRemoves() throws Exception {
		job("prn-office", "old.pdf", 1600000000000L, "DONE", "");
		job("prn-lobby", "mid.txt", 1650000000000L, "ERROR", "E7");
		job("prn-office", "new.doc", 1700000000000L, "QUEUED", "");
		MainActivity main = signIn("ann@example.com", "ann-secret", "prn-office");
		main.findViewById(R.id.main_button_printjobs).performClick();
		screen = next(JobsListActivity.class);
		await(() -> screen.getListView().getCount() == 3);
		assertEquals(List.of("new.doc Queued ffffff00", "mid.txt Error (E7) ffff0000", "old.pdf Done ff0000ff"), rows());
		Spinner filter = (Spinner) screen.findViewById(R.id.jobs_list_filter_spinner);
		assertEquals("Lobby Color", filter.getItemAtPosition(3));
		filter.setSelection(3);
		await(() -> rows().equals(List.of("mid.txt Error (E7) ffff0000")));
		// Refresh asks for the chosen printer's jobs; "All" then asks for all of them again.
		job("prn-lobby", "added.png", 1750000000000L, "IN_PROGRESS", "");
		screen.findViewById(R.id.button_refresh).performClick();
		await(() -> rows().equals(List.of("added.png Printing ff00ff00", "mid.txt Error (E7) ffff0000")));
		filter.setSelection(0);
		await(() -> rows().size() == 4);
		remove(3);
		await(() -> rows().size() == 3 && server.jobs().size() == 3);
		assertFalse(rows().toString().contains("old.pdf"));
		for (StubServer.Job j : server.jobs())
			assertNotEquals("old.pdf", j.title);

		// Two documents are queued while the server is busy with the first: the second, still
		// waiting, is removed from a fresh jobs screen and never sent.
		File dir = screen.getCacheDir();
		Files.write(new File(dir, "one.txt").toPath(), "1".getBytes());
		Files.write(new File(dir, "two.txt").toPath(), "2".getBytes());
		List<Job> local = CloudPrintServices.jobService.getGroupAt(0).jobs;
		Job sent, waiting;
		// StubServer.handle is synchronized on the server: holding its monitor holds every request.
		synchronized (server) {
			CloudPrintServices.PrinterSelector.printDocuments(new Object[] { dir + "/one.txt", dir + "/two.txt" }, 2);
			await(() -> copy(local).stream().anyMatch(j -> "EXEC".equals(j.status)));
			List<Job> now = copy(local);
			sent = now.stream().filter(j -> "EXEC".equals(j.status)).findFirst().get();
			waiting = now.stream().filter(j -> "READY_SEND".equals(j.status)).findFirst().get();
			main.findViewById(R.id.main_button_printjobs).performClick();
			screen = next(JobsListActivity.class);
			assertEquals(5, rows().size());
			remove(((JobsListAdapter) screen.getListView().getAdapter()).jobs.indexOf(waiting));
			await(() -> rows().size() == 4);
		}
		// The screen refreshes itself when the sender has finished the batch.
		await(() -> sent.jobId != null && rows().get(0).equals(sent.getCleanTitle() + " Queued ffffff00"));
		String cancelled = waiting.getCleanTitle();
		assertEquals(4, server.jobs().size());
		for (StubServer.Job j : server.jobs())
			assertNotEquals(cancelled, j.title);
		assertFalse(rows().toString().contains(cancelled));

		// A job the server refuses (the invite to that printer is not accepted) shows its error and is dropped locally.
		CloudPrintServices.printerService.setDefaultPrinter(main, CloudPrintServices.printerService.findPrinter(0, null, "prn-home"));
		CloudPrintServices.PrinterSelector.printDocuments(new Object[] { dir + "/one.txt" }, 2);
		await(() -> rows().size() == 5 && rows().get(0).matches("one.txt Error .+ ffff0000"));
		remove(0);
		await(() -> rows().size() == 4);
		assertEquals(4, server.jobs().size());
		awaitBatchReported(main);

		// A job already deleted elsewhere stays listed when the server refuses its removal.
		Job gone = ((JobsListAdapter) screen.getListView().getAdapter()).jobs.get(1);
		CloudState delete = new CloudState();
		delete.mode = 12;
		delete.account = CloudPrintServices.accountService.findAccountById(0);
		delete.job = gone;
		new CloudPrintClient(null).execute(delete);
		remove(1);
		await(() -> screen.getString(R.string.http_job_unknown).equals(toast()));
		assertTrue(rows().get(1).startsWith(gone.getCleanTitle() + " "));
	}

	/** A job whose update time can't be read is dropped, and the other jobs still load. */
	@Test
	public void jobWithoutUpdateTimeIsDroppedAlone() throws Exception {
		String job = "{\"id\":\"j%s\",\"title\":\"t\",\"printerid\":\"p\",\"updateTime\":\"%s\",\"status\":\"DONE\",\"errorCode\":\"\"}";
		CloudResult result = new CloudResult();
		CloudJsonParser.parseJobs(new JSONObject("{\"success\":true,\"jobs\":[" + String.format(job, 1, "")
				+ "," + String.format(job, 2, "1700000000000") + "]}"), result);
		assertTrue(result.success);
		assertEquals("j2", ((List<Job>) result.result).get(0).jobId);
		assertEquals(1, ((List<Job>) result.result).size());
	}
}
