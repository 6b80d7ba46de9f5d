/*
 * Adds an AdWhirl banner to a container view in an activity. The first call refreshes the
 * ZipLocator if ads are not yet configured. Then, only when ads are enabled, it copies the user
 * profile into AdWhirl targeting and adds a layout wired to an AdWhirlEventListener.
 */
package com.jalnetor.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adwhirl.AdWhirlLayout;
import com.jalnetor.zip.locator.ZipLocator;
import com.jalnetor.commons.ioc.Ioc;

public class BannerAds {

	private static boolean initialized = false;

	public static void show(Activity activity, int idBannerAds) {
		if (!initialized)
			initialize();

		if (AdConfig.enabled) {
			TargetingApplier.apply();
			addBannerView(activity, idBannerAds);
		}
	}

	private static void initialize() {
		if (!AdConfig.configured)
			Ioc.getInstance(ZipLocator.class).refresh();

		// Set whether or not the refresh ran, so the check happens once per process.
		initialized = true;
	}

	private static void addBannerView(Activity activity, int idBannerAds) {
		ViewGroup parent = (ViewGroup) activity.findViewById(idBannerAds);

		AdWhirlLayout layout = new AdWhirlLayout(activity, AdConfig.adWhirl.key);
		AdWhirlEventListener eventListener = new AdWhirlEventListener(activity, layout);
		layout.setAdWhirlInterface(eventListener);

		float density = activity.getResources().getDisplayMetrics().density;
		// Converts 52 dp to pixels; at density 1.5 this gives 78 px.
		int height = (int) (52 * density);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, height);
		parent.addView(layout, lp);
		parent.invalidate();
	}

}
