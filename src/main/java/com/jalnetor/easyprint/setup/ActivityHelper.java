/*
 * Shows a banner ad through BannerAds in the given activity view.
 */
package com.jalnetor.easyprint.setup;

import android.app.Activity;

import com.jalnetor.ads.BannerAds;

public class ActivityHelper {

	public static void applyTheme(Activity activity, int resourceId) {
		BannerAds.show(activity, resourceId);
	}
}
