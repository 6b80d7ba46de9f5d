/*
 * Application subclass that prepares process-wide services at startup. onCreate stores the
 * application context in a static field, sets up the Ioc container with AppModule, installs the
 * crash handler, log sink and configuration, and then initServices sets up resources, dialogs,
 * cloud-print services and preferences. Any exception in these steps is printed and saved as a
 * crash report instead of propagating.
 */
package com.jalnetor.easyprint;

import android.app.Application;
import android.content.Context;

import com.jalnetor.commons.ioc.GuiceInjectorProvider;
import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.commons.ioc.TypeRegistry;
import com.jalnetor.commons.log.LogSink;
import com.jalnetor.commons.log.Logger;
import com.jalnetor.commons.util.ReportInfo;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.ui.DialogHelper;
import com.jalnetor.easyprint.cloudprint.ui.DialogResources;
import com.jalnetor.easyprint.cloudprint.ui.ToastHelper;
import com.jalnetor.easyprint.cloudprint.preferences.AppPreferences;
import com.jalnetor.easyprint.setup.AppConfig;
import com.jalnetor.errors.CrashHandler;
import com.jalnetor.errors.CrashReporter;

public class EasyPrintApp extends Application {

	public static Context appContext;

	static {
		// Runs once when the class loads, before onCreate, so a failure here is not caught by
		// onCreate's handler.
		System.loadLibrary("ndkfoo");
	}

	@Override
	public void onCreate() {
		try {
			super.onCreate();
			appContext = getApplicationContext();
			// Ioc is set up before every later step, since AppModule's bindings are what
			// Ioc.getInstance resolves.
			initInjection(appContext);
			CrashHandler.install();
			Logger.registerSink(new LogSink(), ComponentNames.componentNameList);
			AppConfig.configure();
			Logger.log("Start application", "EasyPrint");
			initServices();
		} catch (Exception e) {
			e.printStackTrace();
			reportError(e);
		}
	}

	private void initInjection(Context context) {
		TypeRegistry registry = new TypeRegistry();
		Ioc.setRegistry(registry);
		Ioc.setDefaultProvider(new GuiceInjectorProvider(new AppModule(registry, context)));
	}

	public static void initServices() {
		// initServices is public and static and reads the static appContext, so it works only
		// after onCreate has set that field.
		AppResources.initResources(appContext);
		// Resources come first because initDialogs reads the button texts through AppResources.
		initDialogs(appContext);
		CloudPrintServices.init(appContext);
		AppPreferences.init(appContext);
	}

	private static void initDialogs(Context context) {
		ToastHelper.configure(0, 0, 0, 0, R.layout.toast);
		DialogHelper.configure(DrawableIds.dialog_warning, DrawableIds.dialog_error, DrawableIds.dialog_info, DrawableIds.dialog_ask,
				context.getString(R.string.app_name));
		DialogResources.setButtonTexts(AppResources.getString(R.string.dialogs_ok), AppResources.getString(R.string.dialogs_cancel));
	}

	private void reportError(Exception exception) {
		try {
			ReportInfo report = new ReportInfo();
			Thread thread = Thread.currentThread();
			// Uses the version from a new ReportInfo; any failure while saving is only printed, so
			// reportError never throws out of onCreate.
			CrashReporter.saveCrashReport(thread, exception, report.version);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
