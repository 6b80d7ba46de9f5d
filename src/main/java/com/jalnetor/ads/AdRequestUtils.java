/*
 * Helpers that build a Millennial ad view for an AdWhirl layout. Targeting already stored in
 * AdWhirlTargeting is read back into a string map. The view is created in the layout's activity
 * with the configured apid, and the user profile's coordinates can be attached as its location.
 */
package com.jalnetor.ads;

import android.app.Activity;
import android.view.View;

import com.adwhirl.AdWhirlTargeting;
import com.jalnetor.zip.prefs.UserProfile;
import com.jalnetor.commons.location.PersistableLocation;
import com.jalnetor.commons.util.StringUtils;
import com.millennialmedia.android.MMAdView;

import java.util.Hashtable;

public class AdRequestUtils {

	public static Hashtable<String, String> buildTargeting() {
		Hashtable<String, String> targetingMap = new Hashtable();

		AdWhirlTargeting.Gender gender = AdWhirlTargeting.getGender();
		if (gender == AdWhirlTargeting.Gender.MALE)
			targetingMap.put("gender", "male");
		else if (gender == AdWhirlTargeting.Gender.FEMALE)
			targetingMap.put("gender", "female");

		int age = AdWhirlTargeting.getAge();
		// -1 means no age is set, so only a known age is sent.
		if (age != -1)
			targetingMap.put("age", String.valueOf(age));

		String postalCode = AdWhirlTargeting.getPostalCode();
		if (!StringUtils.isEmpty(postalCode))
			targetingMap.put("zip", postalCode);

		targetingMap.put("vendor", "adwhirl");

		return targetingMap;
	}

	public static MMAdView createAdView(View adWhirlLayout, String slot, Hashtable<String, String> targetingMap) {
		// The layout's context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) adWhirlLayout.getContext();
		return new MMAdView(activity, AdConfig.millennial.apid, slot, -1, false,
				targetingMap);
	}

	public static void attachLocation(MMAdView adView) {
		adView.updateUserLocation(currentLocation());
	}

	private static PersistableLocation currentLocation() {
		UserProfile profile = UserProfile.get();
		PersistableLocation res;
		// A longitude of exactly 0 is taken as no stored location and null is passed on; latitude
		// is not checked.
		if (profile.getLongitude() == 0)
			res = null;
		else {
			res = new PersistableLocation();
			res.setLongitude(profile.getLongitude());
			res.setLatitude(profile.getLatitude());
		}
		return res;
	}

}
