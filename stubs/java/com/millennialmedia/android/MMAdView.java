package com.millennialmedia.android;

import android.app.Activity;
import android.location.Location;
import android.widget.TextView;

import java.util.Hashtable;

/**
 * Stand-in for the Millennial Media SDK's ad view. It fetches nothing: it shows a plain placeholder
 * text, and each ad call reports a failure to the listener.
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

	public MMAdView(Activity context, String apid, String slot, int refresh, boolean test,
			Hashtable<String, String> meta) {
		super(context);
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
			listener.MMAdFailed(this);
	}
}
