/*
 * Shows a Millennial ad inline. It builds the view with targeting and location, wraps it in a
 * vertical LinearLayout that fills its parent, pushes that into the AdWhirl layout, and only then
 * requests the ad. No listener is set, so the layout's rollover and rotation are not driven from
 * here.
 */
package com.jalnetor.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.adwhirl.AdWhirlLayout;
import com.millennialmedia.android.MMAdView;

public class MillennialInlineAds {

	public static void showInline(Activity activity, AdWhirlLayout adWhirlLayout, String slot) {

		MMAdView adView = AdRequestUtils.createAdView(adWhirlLayout, slot, AdRequestUtils.buildTargeting());
		AdRequestUtils.attachLocation(adView);

		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(adView, new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.FILL_PARENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
		adWhirlLayout.pushSubView(linearLayout);
		adView.callForAd();
	}
}
