/*
 * One demo routine looks up the filesystem path of a fixed media-store image Uri and logs it.
 * Another builds file Uris for google.docs.dat in two ways, opens and closes a stream on one, and
 * logs whether they match and how parseUri and getFileName treat them.
 */
package com.jalnetor.demo;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.commons.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class UriDemo {

	/**
	 * Looks up the media path for a fixed image Uri and logs it.
	 */
	public void logFileUri(Activity ctx) {
		Uri imageUri = Uri.parse("content://media/external/images/media/3");
		String path = getImagePath(ctx, imageUri);
		Log.d(null, path);
	}

	@SuppressWarnings("deprecation")
	public String getImagePath(Activity ctx, Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = ctx.managedQuery(uri, projection, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	public void testUriConversion() {
		String uriS = Uri.fromFile(new File("google.docs.dat")).toString();
		// Built by hand to compare with the Uri.fromFile form in the equ log.
		String formatted = String.format("file://%s", "google.docs.dat");
		Uri uri = Uri.parse(formatted);
		InputStream is;
		try {
			is = FileUtils.openInputStream(uri);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		Logger.log(String.format("equ=%b", uriS.equals(formatted)), "EasyPrint");

		Logger.log(String.format("uri=%s", uriS), "EasyPrint");
		// Logs the Uri that parseUri produces from the bare name, then parses that string again to
		// compare the two.
		uriS = com.jalnetor.easyprint.cloudprint.util.FileUtils.parseUri("google.docs.dat").toString();
		Logger.log(String.format("uri=%s", uriS), "EasyPrint");
		Uri x = com.jalnetor.easyprint.cloudprint.util.FileUtils.parseUri(uriS);
		Logger.log(String.format("uri=%s", x.toString()), "EasyPrint");
		Logger.log(String.format("filename=%s", FileUtils.getFileName(x)),
				"EasyPrint");
	}

}
