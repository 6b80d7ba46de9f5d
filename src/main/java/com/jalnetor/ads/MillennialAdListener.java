/*
 * Reports the outcome of a Millennial ad request back to an AdWhirl layout held by weak reference.
 * A returned ad is shown and rotation is scheduled. A failure triggers rollover.
 */
package com.jalnetor.ads;

import com.adwhirl.AdWhirlLayout;
import com.millennialmedia.android.MMAdView;

import java.lang.ref.WeakReference;

class MillennialAdListener implements MMAdView.MMAdListener {

	private final WeakReference adWhirlLayoutRef;

	MillennialAdListener(WeakReference adWhirlLayoutRef) {
		this.adWhirlLayoutRef = adWhirlLayoutRef;
	}

	@Override
	public void MMAdReturned(MMAdView adView) {
		// The listener is detached first in both outcomes, so this view's later callbacks do not
		// reach it.
		adView.setListener(null);
		AdWhirlLayout adWhirlLayout = (AdWhirlLayout) adWhirlLayoutRef.get();
		// If the layout has been garbage collected, the returned ad is dropped.
		if (adWhirlLayout == null)
			return;
		adWhirlLayout.adWhirlManager.resetRollover();
		// The ad view is attached by a runnable posted to the layout's handler rather than
		// directly in this callback.
		adWhirlLayout.handler.post(new AdWhirlLayout.ViewAdRunnable(adWhirlLayout, adView));
		adWhirlLayout.rotateThreadedDelayed();
	}

	@Override
	public void MMAdRequestIsCaching(MMAdView adView) {
		// don't need it
	}

	@Override
	public void MMAdOverlayLaunched(MMAdView adView) {
		// don't need it
	}

	@Override
	public void MMAdFailed(MMAdView adView) {
		adView.setListener(null);

		AdWhirlLayout adWhirlLayout = (AdWhirlLayout) adWhirlLayoutRef.get();
		if (adWhirlLayout != null)
			adWhirlLayout.rollover();
	}

	@Override
	public void MMAdClickedToOverlay(MMAdView adView) {
		// don't need it
	}

	@Override
	public void MMAdClickedToNewBrowser(MMAdView adView) {
		// don't need it
	}

}
