/*
 * Resolves name, size, MIME type and input stream for a Uri. File: and schemeless URIs are read
 * straight from the file system, and others go through the ContentResolver of the Context obtained
 * from Ioc. For content URIs, name and size come from one query of the display-name and size
 * columns. A failed query shows an error toast and yields a null name and zero size.
 * getMimeTypeFromFileName builds a probe file URI from just an extension and reuses getMimeType.
 */
package com.jalnetor.commons.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.easyprint.EasyPrintApp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	private FileUtils() {
	}

	public static String getFileName(Uri contentUri) {
		String fileName;
		if (isFileUri(contentUri)) {
			fileName = toFile(contentUri).getName();
		} else {
			// A failed query (null fileInfo) and an empty cursor both give a null name here.
			FileInfo fileInfo = queryFileInfo(contentUri);
			fileName = fileInfo == null ? null : fileInfo.name;
		}
		return fileName;
	}

	public static long getFileSize(Uri uri) {
		long fileSize;
		if (isFileUri(uri)) {
			// File.length gives 0 for a missing file, the same value a failed query yields below.
			fileSize = toFile(uri).length();
		} else {
			FileInfo fileInfo = queryFileInfo(uri);
			fileSize = fileInfo == null ? 0 : fileInfo.size;
		}
		return fileSize;
	}

	private static FileInfo queryFileInfo(Uri uri) {
		FileInfo fileInfo = new FileInfo();
		ContentResolver contentResolver = getContentResolver();
		// Column order matters: index 0 is read below as the name and index 1 as the size.
		String[] projection = new String[] {MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE};
		// A null resolver throws with the URI text as its message instead of returning null.
		if (contentResolver == null)
			throw new RuntimeException(uri.toString());
		Cursor cursor;
		try {
			cursor = contentResolver.query(uri, projection, null, null, null);
		} catch (Exception ex) {
			com.jalnetor.easyprint.cloudprint.ui.ToastHelper.showCustomToast(EasyPrintApp.appContext, ex.getMessage(), Toast.LENGTH_SHORT, true);
			return null;
		}
		// A null cursor returns the empty FileInfo, not null, so callers see a null name and size
		// 0.
		if (cursor != null) {
			try {
				// Only the first row is read; with no row, name stays null and size stays 0.
				if (cursor.moveToNext()) {
					fileInfo.name = cursor.getString(0);
					fileInfo.size = cursor.getLong(1);
				}
			} finally {
				// Closing in finally releases the cursor even if reading a column throws.
				cursor.close();
			}
		}
		return fileInfo;
	}

	/**
	 * The resolver's type wins. The extension lookup runs only for file: URIs, and URIs without a
	 * scheme, whose resolver type is null or empty.
	 */
	public static String getMimeType(Uri uri) {
		ContentResolver contentResolver = getContentResolver();
		String mimeType = contentResolver.getType(uri);
		if (StringUtils.isEmpty(mimeType))
			if (isFileUri(uri)) {
				mimeType = getMimeTypeFromFile(uri);
				if (!StringUtils.isEmpty(mimeType))
					;
			}
		return mimeType;
	}

	private static String getMimeTypeFromFile(Uri uri) {
		String fileExtension = getFileExtensionFromUri(uri);
		MimeTypeMap mime = MimeTypeMap.getSingleton();
		return mime.getMimeTypeFromExtension(fileExtension);
	}

	private static String getFileExtensionFromUri(Uri uri) {
		return MimeTypeMap.getFileExtensionFromUrl(uri.toString());
	}

	private static ContentResolver getContentResolver() {
		return Ioc.getInstance(Context.class).getContentResolver();
	}

	// A URI without a scheme is treated as a plain file path.
	private static boolean isFileUri(Uri uri) {
		return uri.getScheme() == null ? true : uri.getScheme().equals(ContentResolver.SCHEME_FILE);
	}

	private static File toFile(Uri uri) {
		// Only the path part is used, so any query or fragment in the URI is dropped.
		return new File(uri.getPath());
	}

	public static String getExtensionFromMimeType(String mimeType) {
		return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
	}

	public static String getMimeTypeFromFileName(String fileName) {
		if (fileName == null)
			return null;
		// lastIndexOf picks the final extension, e.g. "a.tar.gz" gives ".gz"; a name with no dot
		// returns null.
		int index = fileName.lastIndexOf(".");
		if (index == -1)
			return null;
		// Keeps the dot and lowercases, e.g. "Report.PDF" gives ".pdf" and a file: URI for
		// "foo.pdf", so getMimeType can use the extension lookup when the resolver gives no type.
		String ext = fileName.substring(index).toLowerCase();
		Uri uri = Uri.fromFile(new File("foo" + ext));
		return getMimeType(uri);
	}

	public static InputStream openInputStream(Uri uri) throws IOException {
		ContentResolver contentResolver = getContentResolver();
		// The caller owns the returned stream and must close it.
		return contentResolver.openInputStream(uri);
	}
}
