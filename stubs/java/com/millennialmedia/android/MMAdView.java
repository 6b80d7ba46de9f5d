package com.millennialmedia.android;

import android.app.Activity;
import android.location.Location;
import android.widget.TextView;

import java.util.Hashtable;

/**
 * Stand-in for the Millennial Media SDK's ad view. It fetches nothing: its plain placeholder text is
 * the ad, so each ad call reports it returned to the listener. It keeps the targeting it was given.
 */
public class MMAdView extends TextView {

	public interface MMAdListener {
		void MMAdReturned(MMAdView adView);

		void MMAdFailed(MMAdView adView);

		void MMAdClickedToNewBrowser(MMAdView adView);

		void MMAdClickedToOverlay(MMAdView adView);

		void MMAdOverlayLaunched(MMAdView adView);

		void MMAdRequestIsCaching(MMAdView adView);
	}

	private MMAdListener listener;
	public final Hashtable<String, String> meta;

	public MMAdView(Activity context, String apid, String slot, int refresh, boolean test,
			Hashtable<String, String> meta) {
		super(context);
		this.meta = meta;
		setText("Ad");
	}

	/** No request is made, so the location goes nowhere. */
	public void updateUserLocation(Location location) {
	}

	public void setListener(MMAdListener listener) {
		this.listener = listener;
	}

	public void callForAd() {
		if (listener != null)
			listener.MMAdReturned(this);
	}
}
