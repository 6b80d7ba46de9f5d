/*
 * Checks that a last known GPS location flows through ZipLocator into the stored UserProfile, from
 * there into AdWhirlTargeting, and finally into the metadata of the banner ad on the main screen.
 * The system property stub.adwhirl.event selects the custom ad event for the second half.
 */
package com.jalnetor.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.adwhirl.AdWhirlTargeting;
import com.jalnetor.AppTest;
import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.easyprint.MainActivity;
import com.jalnetor.easyprint.MainScreenTest;
import com.jalnetor.easyprint.R;
import com.jalnetor.zip.locator.ZipLocator;
import com.jalnetor.zip.prefs.UserProfile;
import com.millennialmedia.android.MMAdView;

public class TargetingTest extends AppTest {

	@Test
	public void knownLocationGivesThePostalCodeThatReachesTheAd() {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(41.9);
		here.setLongitude(-87.6);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

		// The refresh finishes in the background, so the profile is polled through await instead
		// of being read at once.
		Ioc.getInstance(ZipLocator.class).refresh();
		await(() -> "60601".equals(UserProfile.getInstance().getPostalCode()));
		assertEquals(41.9f, UserProfile.getInstance().getLatitude(), 0.001f);
		// The next assertion depends on this call carrying the stored postal code over into
		// AdWhirlTargeting.
		TargetingApplier.apply();
		assertEquals("60601", AdWhirlTargeting.getPostalCode());

		// A custom event loads its Millennial ad with that targeting; the returned ad is shown.
		System.setProperty("stub.adwhirl.event", "MMBannerAdBottom");
		try {
			MainActivity main = MainScreenTest.startMain();
			// The banner is the first child of layout_main, and the Millennial view is the
			// banner's first child.
			ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.layout_main)).getChildAt(0);
			assertEquals("60601", ((MMAdView) banner.getChildAt(0)).meta.get("zip"));
		} finally {
			// Cleared in finally so a failed assertion does not leave later tests loading the
			// custom event.
			System.clearProperty("stub.adwhirl.event");
		}
	}
}
