/*
 * Path-string helpers, reading a file by Uri, readable size formatting, and opening a file in
 * another app through a view intent. Size labels are read from string resources when the class
 * loads, so AppResources must be initialized before any member here is used.
 */
package com.jalnetor.easyprint.cloudprint.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.util.IoUtils;
import com.jalnetor.commons.util.StringUtils;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	private static long[] unitSizes = { 1024 * 1024 * 1024, 1024 * 1024, 1024, 0 };
	private static String[] unitLabels = new String[4];

	static {
		unitLabels[0] = AppResources.getString(R.string.format_bytes_G);
		unitLabels[1] = AppResources.getString(R.string.format_bytes_M);
		unitLabels[2] = AppResources.getString(R.string.format_bytes_K);
		unitLabels[3] = AppResources.getString(R.string.format_bytes_b);
	}

	public static final byte[] readBytes(Uri uri) throws IOException {
		long size = com.jalnetor.commons.util.FileUtils.getFileSize(uri);
		InputStream fis = com.jalnetor.commons.util.FileUtils.openInputStream(uri);
		try {
			// The reported size is cast to int and passed as the expected length; the stream is
			// closed even if reading throws.
			return IoUtils.readBytes(fis, (int) size);
		}
		finally {
			fis.close();
		}
	}

	public static final String getExtension(String path) {
		int index = path.lastIndexOf(".");
		return index == -1 ? null : path.substring(index + 1);
	}

	public static final String getFileName(String path) {
		int from = path.lastIndexOf("/") + 1;
		// With no slash the whole path comes back; "dir/a.txt" gives "a.txt".
		return from == 0 ? path : path.substring(from, path.length());
	}

	public static final String getBaseName(String path) {
		int from = path.lastIndexOf("/") + 1;
		int to = path.lastIndexOf(".");
		// A dot before the last slash is ignored: "/x/report.pdf" gives "report", and "a.b/c"
		// gives "c".
		return to == -1 || to < from ? path.substring(from) : path.substring(from, to);
	}

	public static final String getParentPath(String path) {
		if (StringUtils.isEmpty(path))
			return null;

		int from = path.lastIndexOf("/") + 1;
		// "/a/b" gives "/a", "/file" gives an empty string, and a path without a slash gives null.
		return from == 0 ? null : path.substring(0, from - 1);
	}

	public static final String getInternalFileUri(Context context, String filename) {
		return String.format("file://%s", context.getFileStreamPath(filename).getAbsolutePath());
	}

	public static final Uri parseUri(String filePath) {
		// Paths starting with "/" become file URIs; anything else is parsed as a URI string as it
		// stands.
		Uri uri = filePath.startsWith("/") ? Uri.parse(String.format("file://%s", filePath)) : Uri.parse(filePath);
		if (uri == null)
			throw new RuntimeException(filePath);
		return uri;
	}

	public static final String formatSize(long size) {
		// Example: 1536 skips G and M, matches K at 1024, and prints 1.50 with the K label;
		// anything under 1024, negatives included, prints as whole bytes.
		if (size < unitSizes[2])
			return String.format("%d %s", size, unitLabels[3]);

		for (int i = 0; i < unitSizes.length; i++) {
			if (size >= unitSizes[i])
				return String.format("%.2f%s", (float) size / unitSizes[i], unitLabels[i]);
		}

		return null;
	}

	public static final void openFile(MyActivity activity, File f) {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		String mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(
						getExtension(f.getName()));
		intent.setDataAndType(Uri.fromFile(f), mimeType);
		// If no viewer can be started, for example because no app handles the type, a toast is
		// shown instead.
		try {
			activity.startActivity(intent);
		}
		catch (Exception e) {
			ToastHelper.showToastWithIcon(activity, AppResources.getString(R.string.fbrowse_show_file_error),
					Toast.LENGTH_SHORT);
		}
	}

	public static final void openFilePath(MyActivity activity, String absPath) {
		File file = new File(absPath);
		openFile(activity, file);
	}

}
