/*
 * Stores one crash report in a fixed file under the crash storage directory and shows it later.
 * saveCrashReport writes the file at crash time. sendSavedCrashReport reads the file, deletes it
 * and opens ErrorActivity with the text, so a report that is read is shown once.
 */
package com.jalnetor.errors;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.commons.storage.StorageDirs;
import com.jalnetor.commons.util.ExceptionUtils;
import com.jalnetor.commons.util.IoUtils;
import com.jalnetor.errors.activity.ErrorActivity;

import java.io.File;
import java.io.IOException;

public class CrashReporter {

	public static void sendSavedCrashReport(Context context) {
		File file = getCrashReportFile();
		if(file.exists()) {
			try {
				String error = IoUtils.readFile(file);
				// The file is deleted before the error screen starts, so a report that was read is
				// not shown again on a later call.
				deleteFile(file);
				ErrorActivity.startWithError(context, error);
			}
			catch(IOException e) {
				// A failed read is shown as an exception instead, and the file is left in place.
				ErrorActivity.startForException(context, e);
			}
		}
	}

	public static void saveCrashReport(Thread thread, Throwable throwable, String version) throws IOException, PackageManager.NameNotFoundException {
		String error = buildCrashReport(throwable, version);
		File file = getCrashReportFile();
		// Any earlier report is removed, so the file holds only the latest crash.
		deleteFile(file);
		IoUtils.writeFile(error, file);
	}

	private static File getCrashReportFile() {
		String storagePath = getCrashStorage().getDirectory();
		// Save and send build the same path, the crash storage directory plus a fixed file name,
		// so they meet at one file.
		return new File(storagePath + "/crash_report.txt");
	}

	private static String buildCrashReport(Throwable throwable, String version) throws PackageManager.NameNotFoundException {
		// The report is the version line, a blank line, then the stack trace.
		String report = "Crash Version: " + version;
		report += "\n\n" + ExceptionUtils.toStackTrace(throwable);
		return report;
	}

	public static boolean deleteFile(File file) {
		return file.delete();
	}

	private static StorageDirs getCrashStorage() {
		// StorageDirs comes from the Ioc registry, which must hold one before a report is saved or
		// sent.
		return Ioc.getInstance(StorageDirs.class);
	}
}
