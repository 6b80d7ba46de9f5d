/*
 * Runs PrinterStorageTest and UriDemo against a plain activity and checks their work through the
 * log. The storage results are logged under the EasyPrint tag, and the image path is logged as a
 * whole message. Media answers every query with one row built from the URI's last path segment.
 */
package com.jalnetor.demo;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import com.jalnetor.AppTest;

public class DemoTest extends AppTest {

	/** The system's media provider: each image's DATA path. */
	public static class Media extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor takes the caller's projection, so the single value in the row fills its
			// first column.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] {"/sdcard/DCIM/" + uri.getLastPathSegment() + ".png"});
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void printersAreStoredAndReadBackAndTheImagePathIsLogged() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Nothing stored yet reads as an empty list.
		new PrinterStorageTest().testStorage(activity, false);
		// A read before anything is stored logs size 0 exactly once.
		assertEquals(1, logged("EasyPrint", "size: 0"));
		// The writing run and the following read both log size 10, which gives the count of two
		// below.
		new PrinterStorageTest().testStorage(activity, true);
		new PrinterStorageTest().testStorage(activity, false);
		assertEquals(2, logged("EasyPrint", "size: 10"));
		// Each of the ten stored printers is logged by name in both of those runs.
		for (int i = 1; i <= 10; i++)
			assertEquals(2, logged("EasyPrint", "size: Name: " + i + ". Number"));

		// Registers Media under the authority media so that UriDemo's query reaches it. The
		// expected 3.png means the queried URI ends in the segment 3.
		Robolectric.buildContentProvider(Media.class).create("media");
		new UriDemo().logFileUri(activity);
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "/sdcard/DCIM/3.png".equals(l.msg)));
	}
}
