/*
 * Receives AdWhirl layout callbacks and turns each into a Millennial ad request for one named
 * slot, built in the stored activity and layout. The generic callback shows an inline ad in the
 * top banner slot. Each public method named after a slot loads an ad for that slot through
 * MillennialAdLoader, whose listener hands the result back to the layout.
 */
package com.jalnetor.ads;

import android.app.Activity;

import com.adwhirl.AdWhirlLayout;
import com.jalnetor.commons.log.Logger;

public class AdWhirlEventListener implements AdWhirlLayout.AdWhirlInterface {

	/**
	 * Slot names sent to Millennial; each matches the name of the method below that loads it.
	 */
	private static final String MMBannerAdBottom = "MMBannerAdBottom";
	private static final String MMBannerAdTop = "MMBannerAdTop";
	private static final String MMBannerAdRectangle = "MMBannerAdRectangle";
	private static final String MMFullScreenAdLaunch = "MMFullScreenAdLaunch";
	private static final String MMFullScreenAdTransition = "MMFullScreenAdTransition";

	private Activity activity;
	private AdWhirlLayout adWhirlLayout;

	public AdWhirlEventListener(Activity activity, AdWhirlLayout adWhirlLayout) {
		this.activity = activity;
		this.adWhirlLayout = adWhirlLayout;
	}

	@Override
	public void adWhirlGeneric() {

		Logger.log("Generic", "Ads");

		// Unlike the slot methods, this path pushes the view into the layout before the request
		// and sets no result listener.
		MillennialInlineAds.showInline(activity, adWhirlLayout, MMBannerAdTop);
	}

	public void MMBannerAdBottom() {
		Logger.log("Custom event - MMBannerAdBottom", "Ads");
		MillennialAdLoader.load(activity, adWhirlLayout, MMBannerAdBottom);
	}

	public void MMBannerAdTop() {
		Logger.log("Custom event - MMBannerAdTop", "Ads");
		MillennialAdLoader.load(activity, adWhirlLayout, MMBannerAdTop);
	}

	public void MMBannerAdRectangle() {
		Logger.log("Custom event - MMBannerAdRectangle", "Ads");
		MillennialAdLoader.load(activity, adWhirlLayout, MMBannerAdRectangle);
	}

	public void MMFullScreenAdLaunch() {
		Logger.log("Custom event - MMFullScreenAdLaunch", "Ads");
		MillennialAdLoader.load(activity, adWhirlLayout, MMFullScreenAdLaunch);
	}

	public void MMFullScreenAdTransition() {
		Logger.log("Custom event - MMFullScreenAdTransition", "Ads");
		MillennialAdLoader.load(activity, adWhirlLayout, MMFullScreenAdTransition);
	}

}
