/*
 * Exercises the accounts screen reached from MainActivity, together with the accounts file behind
 * it. Each test first marks the EULA accepted and waits until the account list is non-null, then
 * builds the main screen. The add test walks the edit screen through a blank field, a wrong
 * password and a good sign-in. It then feeds the result back to the list, checks the stored token
 * and restarts the services to read the saved file again. The remove test checks the confirmation
 * dialog, the selected account and the loss of the removed account's printers. It also checks that
 * the printers button refuses to open once no account is left.
 */
package com.jalnetor.easyprint.cloudprint.accounts.GUI;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.jalnetor.AppTest;
import com.jalnetor.easyprint.EasyPrintApp;
import com.jalnetor.easyprint.MainActivity;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.accounts.model.Account;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;
import com.jalnetor.settings.AppSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Accounts list, add (sign-in, mode 0) and remove, from the main screen, and the accounts file. */
public class AccountsTest extends AppTest {
	private MainActivity main;

	@Before
	public void openMain() {
		AppSettings.getInstance().setAcceptedEulaVersion(1);
		// The account list is null until it has loaded, so the main screen is built only after
		// that.
		await(() -> CloudPrintServices.accountService.getItems() != null);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void addChecksFieldsSignsInListsSavesAndReloads() {
		GoogleAccountsActivity list = openAccounts();
		list.findViewById(R.id.gaccounts_button_add).performClick();
		Intent e = shadowOf(list).getNextStartedActivityForResult().intent;
		GoogleAccountEditActivity edit = Robolectric.buildActivity(GoogleAccountEditActivity.class, e).setup().get();

		done(edit, "", "ann-secret");
		// A blank field is rejected at once with a toast, so there is no wait here.
		assertEquals(list.getString(R.string.gaccounts_login_blank), toast());

		done(edit, "ann@example.com", "wrong");
		// A wrong password is only known after the sign-in attempt, so the test waits for the
		// toast, and the editor stays open.
		await(() -> toast().equals(list.getString(R.string.gaccounts_login_incorrect)));
		assertFalse(edit.isFinishing());

		done(edit, "ann@example.com", "ann-secret");
		await(edit::isFinishing);
		// The write count is taken before the result is delivered, so the later wait can tell a
		// new write from an earlier one.
		long writes = logged("GoogleAccountsProvider", "Write accounts");
		// Passes the editor's result back to the accounts list, as the framework would on return.
		shadowOf(list).receiveResult(e, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
		ListView rows = (ListView) list.findViewById(R.id.gaccounts_listview);
		shadowOf(rows).populateItems();
		assertEquals(1, rows.getChildCount());
		assertEquals("ann@example.com", text(rows.getChildAt(0), R.id.gaccount_item_name));
		Account added = CloudPrintServices.accountService.getItems().get(0);
		// The first account added gets id 1.
		assertEquals(1, added.id);
		// Signed in through CloudPrintClient (mode 0): the account holds the server's token.
		assertEquals(server.token("ann@example.com", 0), added.auth);

		// The add saves the file: the next start reads it once the old processor has written it.
		await(() -> logged("GoogleAccountsProvider", "Write accounts") > writes);
		// Rebuilding the services drops the in-memory list; the wait below lasts until it has been
		// read back from the file.
		EasyPrintApp.initServices();
		await(() -> CloudPrintServices.accountService.getItems() != null);
		List<Account> loaded = CloudPrintServices.accountService.getItems();
		assertEquals(1, loaded.size());
		assertEquals("ann@example.com", loaded.get(0).username);
		// The token survives the save and reload unchanged.
		assertEquals(added.auth, loaded.get(0).auth);
	}

	@Test
	public void removeAsksThenRemovesAndPrintersNeedAnAccount() {
		Account bob = new Account(2, "bob@example.com", "bob-secret");
		CloudPrintServices.accountService.addAccount(new Account(1, "ann@example.com", "ann-secret"));
		CloudPrintServices.accountService.addAccount(bob);
		// The second account is chosen so the test can check that the choice follows it after the
		// first account is removed.
		CloudPrintServices.accountService.selectAccount(bob);
		// The main screen shows "no default printer" once the printers file has loaded.
		String none = main.getString(R.string.printers_def_none);
		await(() -> none.equals(text(main, R.id.default_printer_name)));
		Printer office = new Printer();
		office.printerId = "prn-office";
		// The printer belongs to the first account, id 1, so removing that account must also
		// remove the printer.
		office.accountId = 1;
		CloudPrintServices.printerService.setPrinters(new ArrayList<>(Arrays.asList(office)), 1);
		assertTrue(CloudPrintServices.printerService.setDefaultPrinter(main, office));
		GoogleAccountsActivity list = openAccounts();
		ListView rows = (ListView) list.findViewById(R.id.gaccounts_listview);

		remove(rows, 0);
		ShadowAlertDialog asked = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(list.getString(R.string.gaccounts_remove), asked.getMessage().toString());
		// Opening the dialog removes nothing; only the positive button does.
		assertEquals(2, CloudPrintServices.accountService.getItems().size());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> CloudPrintServices.accountService.getItems().size() == 1);
		shadowOf(rows).populateItems();
		assertEquals("bob@example.com", text(rows.getChildAt(0), R.id.gaccount_item_name));
		// Bob stays the chosen account; Ann's printers and default printer go with her.
		assertEquals(0, CloudPrintServices.accountService.getSelectedIndex());
		assertNull(CloudPrintServices.printerService.getDefaultPrinter());
		assertNull(CloudPrintServices.printerService.getPrinters(1));

		remove(rows, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> CloudPrintServices.accountService.getItems().isEmpty());
		main.findViewById(R.id.main_button_printers).performClick();
		// With no accounts left, the printers button shows a toast and starts no screen.
		assertEquals(main.getString(R.string.print_try_without_login), toast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	private static void remove(ListView rows, int position) {
		// Rows change after each removal, so child views are rebuilt before the remove icon is
		// looked up.
		shadowOf(rows).populateItems();
		rows.getChildAt(position).findViewById(R.id.gaccount_item_remove).performClick();
	}

	private GoogleAccountsActivity openAccounts() {
		main.findViewById(R.id.main_button_gaccounts).performClick();
		return next(GoogleAccountsActivity.class);
	}

	/**
	 * Fills both fields and taps done; the result is checked by the caller.
	 */
	private static void done(GoogleAccountEditActivity edit, String user, String password) {
		((EditText) edit.findViewById(R.id.gaccount_username)).setText(user);
		((EditText) edit.findViewById(R.id.gaccount_password)).setText(password);
		edit.findViewById(R.id.bottom_done_button).performClick();
	}
}
