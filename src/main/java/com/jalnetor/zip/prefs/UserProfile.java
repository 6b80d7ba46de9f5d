package com.jalnetor.zip.prefs;

import com.jalnetor.commons.preferences.BasePreferences;
import com.jalnetor.commons.util.ValueConverter;

import java.util.Calendar;
import java.util.Date;

/**
 * The ad-targeting profile in the "UserProfile" preferences file. Setters collect changes that
 * save() writes.
 */
public class UserProfile extends BasePreferences {

	@Override
	protected String getPreferencesName() {
		return "UserProfile";
	}

	public static UserProfile getInstance() {
		// A new object on every call, like AppSettings; all of them read the same file.
		return new UserProfile();
	}

	public static UserProfile get() {
		return getInstance();
	}

	public String getPostalCode() {
		return preferences.getString(ZipPrefKeys.ZIP_CODE, null);
	}

	public void setZipCode(String zipCode) {
		editor.putString(ZipPrefKeys.ZIP_CODE, zipCode);
	}

	public Date getZipDate() {
		return ValueConverter.stringToDate(preferences.getString(ZipPrefKeys.ZIP_DATE, null));
	}

	public void setZipDate(Date date) {
		editor.putString(ZipPrefKeys.ZIP_DATE, ValueConverter.dateToString(date));
	}

	public Date getZipQueryDate() {
		return ValueConverter.stringToDate(preferences.getString(ZipPrefKeys.ZIP_QUERY_DATE, null));
	}

	public void setZipQueryDate(Date date) {
		editor.putString(ZipPrefKeys.ZIP_QUERY_DATE, ValueConverter.dateToString(date));
	}

	public float getLatitude() {
		return preferences.getFloat(ZipPrefKeys.LATITUDE, 0);
	}

	public void setLatitude(float latitude) {
		editor.putFloat(ZipPrefKeys.LATITUDE, latitude);
	}

	public float getLongitude() {
		return preferences.getFloat(ZipPrefKeys.LONGITUDE, 0);
	}

	public void setLongitude(float longitude) {
		editor.putFloat(ZipPrefKeys.LONGITUDE, longitude);
	}

	/**
	 * Years since YearOfBirth; null when it is not stored.
	 */
	public Integer getAge() {
		if (!preferences.contains(ZipPrefKeys.YEAR_OF_BIRTH))
			return null;
		return Calendar.getInstance().get(Calendar.YEAR) - preferences.getInt(ZipPrefKeys.YEAR_OF_BIRTH, 0);
	}

	/**
	 * True for female, false for male, null when not stored.
	 */
	public Boolean getGender() {
		if (!preferences.contains(ZipPrefKeys.IS_FEMALE))
			return null;
		return preferences.getBoolean(ZipPrefKeys.IS_FEMALE, false);
	}

	public void save() {
		editor.commit();
	}
}
