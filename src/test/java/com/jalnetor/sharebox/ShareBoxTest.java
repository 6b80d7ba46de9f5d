/*
 * Exercises the share box screen against a temporary store folder with two services, index 1 using
 * the "dropbox" subfolder and index 2 the "box" subfolder. setUp points the store property at that
 * folder and writes both account files. It then resets the process-wide provider registry and
 * cache, signs in on the main screen and opens the share box. The tests cover sign-in, browsing,
 * opening and printing files as url jobs, login-screen re-creation and cache eviction. The helpers
 * lay views out by hand so that list rows exist to read and click.
 */
package com.jalnetor.sharebox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.box.androidlib.activities.BoxAuthentication;
import com.jalnetor.AppTest;
import com.jalnetor.easyprint.EasyPrintApp;
import com.jalnetor.easyprint.MainActivity;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.sharebox.activity.BoxNetLoggingActivity;
import com.jalnetor.sharebox.activity.DropBoxAccountInfoActivity;
import com.jalnetor.sharebox.activity.DropBoxLoggingActivity;
import com.jalnetor.sharebox.activity.ShareBoxActivity;
import com.jalnetor.sharebox.model.FileInfo;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import stubserver.StubServer;

/** The share box through its screens, on a store folder made here, printing to the local server. */
public class ShareBoxTest extends AppTest {
	/**
	 * Each test gets its own store folder, which is removed afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private File store;
	private MainActivity main;
	private ShareBoxActivity box;

	@Before
	public void setUp() throws Exception {
		store = tmp.newFolder();
		// The store folder path is published through the stub.sharebox property; it is set before
		// any account or file is read.
		System.setProperty("stub.sharebox", store.getPath());
		// The uid 4242 written here reappears in the account info screen and in the public print
		// link.
		put("dropbox/account.properties", "email=dan@example.com\npassword=dan-secret\nname=Dan\nuid=4242\nquota=1000000\n");
		put("box/account.properties", "email=bea@example.com\npassword=bea-secret\nname=bea\nuid=77\nquota=1000000\n");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Block counts are registered for external storage so that free-space queries on it return
		// values.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		// The providers live as long as the process: start both logged out.
		CloudPrintServices.shareRegistry.reset();
		CloudPrintServices.shareCache.reset();
		// ann signed in with prn-office as the default printer, as the accounts and printers screens do it.
		main = signIn("ann@example.com", "ann-secret", "prn-office");
		main.findViewById(R.id.main_button_box).performClick();
		box = next(ShareBoxActivity.class);
	}

	@Test
	public void dropbox() throws Exception {
		put("dropbox/files/Docs/a.pdf", "A");
		put("dropbox/files/b.txt", "bee");
		// With no service chosen, the menu's select all does nothing.
		menu(R.id.menu_select_all_in_folder);
		// With no service chosen, no screen has been started.
		assertNull(shadowOf(box).peekNextStartedActivity());
		choose(1);
		assertEquals(View.VISIBLE, box.findViewById(R.id.not_logged_layout).getVisibility());

		menu(R.id.menu_logging);
		DropBoxLoggingActivity login = next(DropBoxLoggingActivity.class);
		// The first attempt uses a wrong password, so the login screen stays open and only the
		// incorrect-login toast appears.
		signIn(login, "dan-secret!");
		await(() -> toast().equals(box.getString(R.string.gaccounts_login_incorrect)));
		assertFalse(login.isFinishing());
		signIn(login, "dan-secret");
		await(login::isFinishing);
		// Handing the login result back is what makes the share box load the root listing; the
		// listing arrives asynchronously, hence the await.
		returnTo(login, box);
		await(() -> names().equals(Arrays.asList("Docs", "b.txt")));

		menu(R.id.menu_account_info);
		DropBoxAccountInfoActivity info = next(DropBoxAccountInfoActivity.class);
		assertEquals("dan@example.com", text(info, R.id.dropbox_account_email));
		assertEquals("4242", text(info, R.id.dropbox_account_uid));

		row("Docs").performClick();
		await(() -> names().equals(Arrays.asList("a.pdf")));
		// The path is shown relative to the service's root, with a leading slash.
		assertEquals("/Docs", text(box, R.id.fbrowse_textview_path));
		box.findViewById(R.id.fbrowse_imageview_up).performClick();
		assertEquals(Arrays.asList("Docs", "b.txt"), names());

		row("b.txt").performClick();
		// Tapping a file downloads it into the "dropbox.com" folder and opens it with a view
		// intent.
		assertOpened("dropbox.com", "bee");

		tick("b.txt");
		row("Docs").performClick();
		// Ticks survive navigation: b.txt ticked at the root and a.pdf ticked in Docs are both
		// printed.
		tick("a.pdf");
		print();
		// Each job prints a link to a temporary copy in the Public folder; the wait also covers
		// that copy being removed afterwards.
		File temp = new File(store, "dropbox/files/Public/_EasyPrint.document.TMP");
		await(() -> server.jobs().size() == 2 && !temp.exists());
		for (StubServer.Job job : server.jobs()) {
			assertEquals("url", job.contentType);
			// The job content is a URL-encoded link built from uid 4242 and the temporary file
			// name, so it is decoded before comparing.
			assertEquals("http://dl.dropbox.com/u/4242/_EasyPrint.document.TMP",
					URLDecoder.decode(new String(job.content, StandardCharsets.UTF_8), "UTF-8"));
		}
		assertEquals(Arrays.asList("a.pdf", "b.txt"), titles());
		awaitBatchReported(main);

		// Opened again, the share box shows the folder left, though it was entered without a load.
		main.findViewById(R.id.main_button_box).performClick();
		box = next(ShareBoxActivity.class);
		choose(1);
		// The reopened screen shows Docs, the folder it was left in.
		assertEquals(Arrays.asList("a.pdf"), names());
		// A folder that can't be listed any more is reported, not shown empty.
		new File(store, "dropbox/files/Docs/a.pdf").delete();
		// The file is deleted first because a folder can only be deleted when empty.
		new File(store, "dropbox/files/Docs").delete();
		box.findViewById(R.id.button_refresh).performClick();
		await(() -> toast().equals("Error get account info"));
		// After the failed refresh, the old rows stay on screen.
		assertEquals(Arrays.asList("a.pdf"), names());

		menu(R.id.menu_logging);
		assertEquals(View.VISIBLE, box.findViewById(R.id.not_logged_layout).getVisibility());
		// Choosing the logging item while signed in logs out, which brings back the not-logged
		// layout with status 0.
		assertEquals(0, CloudPrintServices.shareRegistry.getLoginStatus(box));
	}

	@Test
	public void box() throws Exception {
		put("box/files/Reports/r.pdf", "R");
		put("box/files/c.txt", "sea");
		choose(2);
		menu(R.id.menu_logging);
		BoxNetLoggingActivity login = next(BoxNetLoggingActivity.class);
		// The login screen starts the sign-in form itself. The form's first child holds the email
		// field, the password field and the submit button at indexes 0, 1 and 2.
		BoxAuthentication auth = next(BoxAuthentication.class);
		ViewGroup form = (ViewGroup) ((ViewGroup) auth.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) form.getChildAt(0)).setText("bea@example.com");
		((EditText) form.getChildAt(1)).setText("bea-secret");
		form.getChildAt(2).performClick();
		// The results are passed back in order: from the form to the login screen, then from the
		// login screen to the share box.
		returnTo(auth, login);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		returnTo(login, box);
		await(() -> names().equals(Arrays.asList("Reports", "c.txt")));

		row("c.txt").performClick();
		assertOpened("box.net", "sea");

		tick("c.txt");
		print();
		await(() -> server.jobs().size() == 1);
		StubServer.Job job = server.jobs().get(0);
		assertEquals("url", job.contentType);
		// For this service the job content is the stored file's URI, not URL-encoded as it is for
		// the first service.
		assertEquals(new File(store, "box/files/c.txt").toURI().toString(), new String(job.content, StandardCharsets.UTF_8));
		assertEquals(Arrays.asList("c.txt"), titles());
		awaitBatchReported(main);

		// Re-created while its sign-in form is open, as on a turn, the login screen opens no second form.
		ActivityController<BoxNetLoggingActivity> again = Robolectric.buildActivity(BoxNetLoggingActivity.class, login.getIntent()).setup();
		// This consumes the form that the fresh login screen opened, so the check after recreate
		// sees only new starts.
		next(BoxAuthentication.class);
		again.recreate();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void cacheEvictsOldestPastLimit() throws Exception {
		LocalStorage cache = CloudPrintServices.shareRegistry.getCache();
		List<File> files = new ArrayList<File>();
		// 30 << 20 is 31,457,280 bytes, and 25 << 20 is 26,214,400 bytes.
		long[] sizes = { 30 << 20, 1, 1, 1, 25 << 20 };
		for (int n = 0; n < sizes.length; n++) {
			FileInfo f = new FileInfo();
			f.id = "f" + n;
			f.filename = "/doc" + n + ".pdf";
			f.size = sizes[n];
			f.date = new Date(n * 86400000L);
			assertEquals(LocalStorage.NEED_DOWNLOAD, cache.prepareFile(f));
			// The file is written at f.filename as it stands after prepareFile, and that is the
			// path addFile then registers.
			try (RandomAccessFile out = new RandomAccessFile(f.filename, "rw")) {
				// setLength gives the file its exact size without writing any data.
				out.setLength(f.size);
			}
			files.add(new File(f.filename));
			cache.addFile(f);
			// Under 50 MB nothing goes; past it the oldest goes, file and all.
			assertTrue(files.get(0).exists() == (n < 4));
		}
		assertTrue(files.get(1).exists() && files.get(4).exists());
	}

	private void put(String path, String text) throws Exception {
		File file = new File(store, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The selection is acted on only after the spinner has been laid out and the main looper has
	 * run its posted work.
	 */
	private void choose(int service) {
		((Spinner) box.findViewById(R.id.sharebox_main_spinner_select_box)).setSelection(service);
		layout(box.findViewById(R.id.sharebox_main_spinner_select_box));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The menu is built fresh on each call and run through create and prepare, so the items
	 * reflect the current login state before one is selected.
	 */
	private void menu(int id) {
		Menu menu = new RoboMenu(box);
		box.onCreateOptionsMenu(menu);
		box.onPrepareOptionsMenu(menu);
		box.onOptionsItemSelected(menu.findItem(id));
	}

	/** Hands the finished activity's result back to the one that started it. */
	private static void returnTo(Activity from, Activity to) {
		// The result is read only once the activity is finishing, when it has been set.
		await(from::isFinishing);
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	/**
	 * Always uses the same email; only the password varies.
	 */
	private static void signIn(Activity form, String password) {
		((EditText) form.findViewById(R.id.dropbox_edit_username)).setText("dan@example.com");
		((EditText) form.findViewById(R.id.dropbox_edit_password)).setText(password);
		form.findViewById(R.id.dropbox_button_login).performClick();
	}

	/**
	 * A fixed 480 by 1600 size lets the ListView create rows; only rows that fit are children, so
	 * a longer list would be cut short.
	 */
	private static void layout(View view) {
		view.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1600, MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 1600);
	}

	/**
	 * The list is laid out again on each call, so its rows reflect the adapter's latest data.
	 */
	private ListView list() {
		ListView list = (ListView) box.findViewById(R.id.sharebox_main_listview_content);
		layout(list);
		return list;
	}

	private List<String> names() {
		List<String> names = new ArrayList<String>();
		ListView list = list();
		for (int n = 0; n < list.getChildCount(); n++)
			names.add(text(list.getChildAt(n), R.id.fbrowse_item_textview_name));
		return names;
	}

	private View row(String name) {
		// An unknown name gives index -1, for which getChildAt returns null.
		return list().getChildAt(names().indexOf(name));
	}

	private void tick(String name) {
		row(name).findViewById(R.id.fbrowse_item_checkbox_task).performClick();
	}

	/** The tapped file is downloaded into the app's cache folder for the service and opened. */
	private void assertOpened(String folder, String content) throws Exception {
		// The download runs asynchronously, so the test waits for the view intent to be started.
		await(() -> shadowOf(box).peekNextStartedActivity() != null);
		Intent view = shadowOf(box).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		File file = new File(view.getData().getPath());
		assertEquals(new File(EasyPrintApp.appContext.getExternalFilesDir(null), folder), file.getParentFile());
		assertEquals(content, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	/** The print button hands the ticked files to the main screen, which queues them. */
	private void print() {
		box.findViewById(R.id.fbrowse_task_button_print).performClick();
		returnTo(box, main);
	}

	private List<String> titles() {
		// The titles are sorted because the order of jobs on the server is not fixed.
		List<String> titles = new ArrayList<String>();
		for (StubServer.Job job : server.jobs())
			titles.add(job.title);
		titles.sort(null);
		return titles;
	}
}
