package com.adwhirl;

import java.util.Set;

/**
 * Stand-in for the AdWhirl SDK's static targeting values; it only holds them.
 */
public class AdWhirlTargeting {

	public enum Gender {
		UNKNOWN, MALE, FEMALE
	}

	private static Gender gender = Gender.UNKNOWN;
	private static int age = -1;
	private static String postalCode;
	private static Set<String> keywordSet;

	public static Gender getGender() {
		return gender;
	}

	public static void setGender(Gender g) {
		gender = g;
	}

	/** -1 when no age was set. */
	public static int getAge() {
		return age;
	}

	public static void setAge(int a) {
		age = a;
	}

	public static String getPostalCode() {
		return postalCode;
	}

	public static void setPostalCode(String code) {
		postalCode = code;
	}

	public static Set<String> getKeywordSet() {
		return keywordSet;
	}

	public static void setKeywordSet(Set<String> keywords) {
		keywordSet = keywords;
	}
}
