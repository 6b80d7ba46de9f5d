/*
 * Exercises the printers list, the permissions screen and the order of printers, with two accounts
 * set up before every test. openPrinters adds both accounts, schedules their save and opens
 * PrintersListActivity from the main screen's button. It waits for the first account's three rows,
 * and row then finds a row's view by printer id. The first test checks row text, choosing the
 * default, accepting an invite and removing printers, and that the default survives a restart. The
 * other tests check sharing and removing users, the account spinner that is kept only on pause,
 * and that compareTo gives one consistent order.
 */
package com.jalnetor.easyprint.cloudprint.printers.GUI;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.jalnetor.AppTest;
import com.jalnetor.easyprint.EasyPrintApp;
import com.jalnetor.easyprint.MainActivity;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.easyprint.cloudprint.printers.data.PrinterUser;
import com.jalnetor.settings.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Printers of a signed-in account (modes 1, 51, 10, 13), the default printer, permissions (14, 15, 16). */
public class PrintersTest extends AppTest {
	private MainActivity main;
	/**
	 * The controller is kept, not just the activity, so tests can drive pause and check what it
	 * saves.
	 */
	private ActivityController<PrintersListActivity> screen;
	private ListView rows;

	@Before
	public void openPrinters() {
		AppSettings.getInstance().setAcceptedEulaVersion(1);
		await(() -> CloudPrintServices.accountService.getItems() != null);
		CloudPrintServices.accountService.addAccount(new Account(1, "ann@example.com", "ann-secret"));
		CloudPrintServices.accountService.addAccount(new Account(2, "bob@example.com", "bob-secret"));
		CloudPrintServices.accountService.scheduleSave();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_button_printers).performClick();
		screen = Robolectric.buildActivity(PrintersListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		rows = screen.get().getListView();
		// Three rows for the first account: one invite and the printers prn-office and prn-lobby.
		await(() -> rows.getCount() == 3);
		shadowOf(rows).populateItems();
	}

	@Test
	public void listsSelectsRemovesAcceptsAndKeepsDefault() {
		PrintersListActivity list = screen.get();
		// The invite is taken by position 0 because invites sort ahead of all other printers.
		View invite = rows.getChildAt(0), office = row("prn-office"), lobby = row("prn-lobby");
		assertEquals("Bob Baker", text(invite, R.id.printers_invite_textview_username));
		assertTrue(text(invite, R.id.printers_invite_textview_text).endsWith("Home Inkjet"));
		assertEquals(list.getString(R.string.printers_status_ready), text(office, R.id.printers_item_status));
		assertEquals(list.getString(R.string.printers_status_warning, "OFFLINE"), text(lobby, R.id.printers_item_status));
		// The share control is hidden for prn-office here, and shows on prn-home only after the
		// invite is accepted.
		assertEquals(View.GONE, office.findViewById(R.id.printers_item_share).getVisibility());

		// A plain click on a printer row makes it the default and shows its name on this screen.
		shadowOf(rows).performItemClick(rows.indexOfChild(office));
		assertEquals("prn-office", CloudPrintServices.printerService.getDefaultPrinter().printerId);
		assertEquals("Office Laser", text(list, R.id.default_printer_name));

		invite.findViewById(R.id.printers_invite_button_accept).performClick();
		// Accepting clears the row's inviting user, and the server adds the first account's
		// address to the printer's access list.
		await(() -> ((Printer) rows.getItemAtPosition(0)).user == null);
		assertTrue(server.printer("prn-home").access.contains("ann@example.com"));
		shadowOf(rows).populateItems();
		assertEquals(View.VISIBLE, row("prn-home").findViewById(R.id.printers_item_share).getVisibility());

		// The owner deletes the printer; a user it was shared with only leaves it.
		removePrinter("prn-lobby");
		// The owner's removal deletes the printer on the server.
		await(() -> rows.getCount() == 2);
		assertNull(server.printer("prn-lobby"));
		removePrinter("prn-home");
		await(() -> rows.getCount() == 1);
		// The shared user's removal keeps prn-home on the server and only drops that user from its
		// access list.
		assertFalse(server.printer("prn-home").access.contains("ann@example.com"));
		// One row is left, and the count label is formatted with 1.
		assertEquals(list.getString(R.string.printers_list_label_fmt, 1), text(list, R.id.printers_list_count));

		// Left with pause (saves the list and the default), then the app starts again.
		long writes = logged("CloudPrintersProvider", "Write printers");
		// Pausing the screen triggers the write of the printers list and the default, counted
		// against the value taken just before.
		screen.pause();
		await(() -> logged("CloudPrintersProvider", "Write printers") > writes);
		EasyPrintApp.initServices();
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A fresh main screen after the restart shows the default printer and its account as read
		// back from storage.
		await(() -> "Office Laser".equals(text(again, R.id.default_printer_name)));
		assertEquals("ann@example.com", text(again, R.id.default_printer_account));
	}

	@Test
	public void permissionsListShareAndRemove() {
		// The long-click listener is called directly with a null view; only the position of
		// prn-office matters.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, rows.indexOfChild(row("prn-office")), 0);
		PermissionsActivity perms = next(PermissionsActivity.class);
		ListView users = (ListView) perms.findViewById(R.id.permissions_listview);
		await(() -> users.getCount() == 3);
		shadowOf(users).populateItems();
		assertEquals("Office Laser", text(perms, R.id.permissions_printer_textview));
		assertEquals("ann@example.com", text(users.getChildAt(0), R.id.permissions_item_email_textview));
		assertEquals(perms.getString(R.string.permissions_owner), text(users.getChildAt(0), R.id.permissions_item_status_textview));
		// The owner's row has no usable remove icon; it is made invisible, not gone.
		assertEquals(View.INVISIBLE, users.getChildAt(0).findViewById(R.id.permissions_item_remove_imageview).getVisibility());
		assertEquals("bob@example.com", text(users.getChildAt(1), R.id.permissions_item_email_textview));
		assertEquals(perms.getString(R.string.permissions_can_print), text(users.getChildAt(1), R.id.permissions_item_status_textview));

		((EditText) perms.findViewById(R.id.permissions_edittext)).setText("dan@example.com, eve@example.com");
		perms.findViewById(R.id.permissions_share_button).performClick();
		await(() -> users.getCount() == 5);
		assertTrue(server.printer("prn-office").pending.containsAll(java.util.Arrays.asList("dan@example.com", "eve@example.com")));

		// Bob's access went away elsewhere: the server refuses, the row stays.
		server.printer("prn-office").access.remove("bob@example.com");
		removeUser(users, 1);
		await(() -> perms.getString(R.string.http_printer_unknown).equals(toast()));
		assertEquals(5, users.getCount());

		removeUser(users, 2);
		await(() -> users.getCount() == 4);
		assertFalse(server.printer("prn-office").pending.contains("cid@example.com"));
	}

	@Test
	public void chosenAccountIsListedAndKept() {
		((Spinner) screen.get().findViewById(R.id.gaccounts_list_spinner)).setSelection(1);
		// The spinner switches the list to the second account's two printers at once.
		await(() -> rows.getCount() == 2 && ((Printer) rows.getItemAtPosition(0)).accountId == 2);
		assertEquals(0, CloudPrintServices.accountService.getSelectedIndex());
		screen.pause();
		// The selected account index changes only when the screen pauses, not when the spinner
		// changes.
		assertEquals(1, CloudPrintServices.accountService.getSelectedIndex());
	}

	/** Invites first, then ready printers, then the rest in their given order; statuses read back from the file are null. */
	@Test
	public void printerOrderIsConsistent() {
		Printer ready = new Printer(), offline = new Printer(), stopped = new Printer(), unread = new Printer(),
				invite = new Printer(), invite2 = new Printer();
		ready.status = Printer.READY_STATUS;
		offline.status = "OFFLINE";
		stopped.status = "STOPPED";
		invite.user = new PrinterUser();
		invite2.user = new PrinterUser();
		List<Printer> all = new ArrayList<>(List.of(unread, offline, ready, invite, stopped, invite2));
		for (Printer a : all)
			for (Printer b : all)
				assertEquals(Integer.signum(a.compareTo(b)), -Integer.signum(b.compareTo(a)));
		Collections.sort(all);
		// Collections.sort is stable, so equal printers keep their list order: the two invites,
		// the ready one, then unread, offline and stopped as given.
		assertEquals(List.of(invite, invite2, ready, unread, offline, stopped), all);
	}

	private void removePrinter(String printerId) {
		// Rows change after each removal, so child views are rebuilt before searching.
		shadowOf(rows).populateItems();
		row(printerId).findViewById(R.id.printers_item_remove).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private static void removeUser(ListView users, int position) {
		shadowOf(users).populateItems();
		users.getChildAt(position).findViewById(R.id.permissions_item_remove_imageview).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private View row(String printerId) {
		// Treats an adapter position as a child index, which holds only while every row has a
		// child view; returns null if the id is absent.
		for (int k = 0; k < rows.getCount(); k++)
			if (printerId.equals(((Printer) rows.getItemAtPosition(k)).printerId))
				return rows.getChildAt(k);
		return null;
	}
}
