package com.jalnetor.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.adwhirl.AdWhirlTargeting;
import com.jalnetor.AppTest;
import com.jalnetor.ads.keywords.KeywordTracker;
import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.zip.locator.ZipLocator;
import com.jalnetor.zip.prefs.UserProfile;

public class TargetingTest extends AppTest {

	@Test
	public void knownLocationGivesTheNearestPostalCode() {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(41.9);
		here.setLongitude(-87.6);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

		Ioc.getInstance2(ZipLocator.class).refresh();
		await(() -> "60601".equals(UserProfile.getInstance().getPostalCode()));
		assertEquals(41.9f, UserProfile.getInstance().getLatitude(), 0.001f);
		TargetingApplier.apply();
		assertEquals("60601", AdWhirlTargeting.getPostalCode());
	}

	@Test
	public void trackerHandsOutTheMostRecentKeywords() {
		KeywordTracker tracker = Ioc.getInstance2(KeywordTracker.class);
		tracker.track("alpha", "beta");
		tracker.track("gamma", "delta");
		tracker.track("epsilon", "zeta");
		tracker.track("print invoice", "quarterly 2012 budget");
		// Three calls fit: the fourth replaced the first, and digits are dropped.
		assertEquals(new HashSet<>(Arrays.asList("print", "invoice")), tracker.recentKeywords(5));
		assertEquals(new HashSet<>(Arrays.asList("quarterly", "budget")), tracker.recentKeywords(5));
		assertEquals(1, tracker.recentKeywords(1).size());
	}
}
