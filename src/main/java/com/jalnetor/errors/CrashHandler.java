/*
 * Catches exceptions that no thread handles, saves a crash report through CrashReporter, then
 * passes the exception on to the handler that was installed before.
 */
package com.jalnetor.errors;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.commons.util.ReportInfo;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private ReportInfo versionInfo = new ReportInfo();
	private Thread.UncaughtExceptionHandler defaultHandler;

	/**
	 * The constructor captures the current default handler before it is replaced here. Calling
	 * install twice therefore chains two CrashHandlers.
	 */
	public static void install() {
		CrashHandler crashHandler = new CrashHandler();
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);
	}

	public CrashHandler() {
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		try {
			CrashReporter.saveCrashReport(thread, exception, versionInfo.version);
		}
		catch(Exception e) {
			Logger.error(e);
		}
		// A plain JVM may have had no handler before this one.
		if (defaultHandler != null)
			defaultHandler.uncaughtException(thread, exception);
	}
}
