/*
 * Copies postal code, age and gender from the user profile into AdWhirl targeting; a null field
 * leaves earlier targeting untouched.
 */
package com.jalnetor.ads;

import com.adwhirl.AdWhirlTargeting;
import com.jalnetor.zip.prefs.UserProfile;
import com.jalnetor.commons.util.NumberUtils;

public class TargetingApplier {

	private static Integer cachedAge;

	public static void apply() {
		UserProfile profile = UserProfile.get();
		applyPostalCode(profile.getPostalCode());
		applyAge(profile.getAge());
		applyGender(profile.getGender());
	}

	private static void applyPostalCode(String postalCode) {
		if (postalCode != null)
			AdWhirlTargeting.setPostalCode(postalCode);
	}

	private static void applyAge(Integer age) {
		if (age != null) {
			// The first non-null age is cached for the life of the class, so later profile ages
			// are not picked up.
			if (cachedAge == null)
				cachedAge = NumberUtils.toInteger(age.intValue());

			// Only ages 10 to 100 inclusive are sent; 9 or 101 is skipped.
			if (cachedAge.intValue() >= 10 && cachedAge.intValue() <= 100)
				AdWhirlTargeting.setAge(cachedAge);
		}
	}

	private static void applyGender(Boolean gender) {
		if (gender != null) {
			// true maps to FEMALE, false to MALE.
			if (gender)
				AdWhirlTargeting.setGender(AdWhirlTargeting.Gender.FEMALE);
			else
				AdWhirlTargeting.setGender(AdWhirlTargeting.Gender.MALE);
		}
	}

}
