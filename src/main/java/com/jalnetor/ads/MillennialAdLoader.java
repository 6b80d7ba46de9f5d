/*
 * Starts a Millennial ad request for one slot with targeting and location attached. The result
 * reaches the layout through a MillennialAdListener that holds the layout only weakly.
 */
package com.jalnetor.ads;

import android.app.Activity;

import com.adwhirl.AdWhirlLayout;
import com.millennialmedia.android.MMAdView;

import java.lang.ref.WeakReference;

public class MillennialAdLoader {

	public static void load(Activity activity, AdWhirlLayout adWhirlLayout, String slot) {
		MMAdView adView = AdRequestUtils.createAdView(adWhirlLayout, slot, AdRequestUtils.buildTargeting());
		AdRequestUtils.attachLocation(adView);
		adView.setListener(createListener(adWhirlLayout));
		adView.callForAd();
	}

	private static MMAdView.MMAdListener createListener(AdWhirlLayout adWhirlLayout) {
		WeakReference adWhirlLayoutRef = new WeakReference(adWhirlLayout);
		return new MillennialAdListener(adWhirlLayoutRef);
	}

}
