package com.jalnetor.commons.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.commons.log.Logger;

/**
 * The app's version as reports show it, read from the package through the Ioc Context.
 */
public class ReportInfo {
	/** versionName. */
	public String version;

	public ReportInfo() {
		Context context = Ioc.getInstance(Context.class);
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.error(e);
		}
	}
}
