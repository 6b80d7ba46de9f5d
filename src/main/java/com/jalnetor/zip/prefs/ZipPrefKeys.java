/*
 * Key constants for stored profile values: the zip code with its date and query date, the latitude
 * and longitude, and two personal fields, sex and year of birth.
 */
package com.jalnetor.zip.prefs;

class ZipPrefKeys {
	// zip code
	public static final String ZIP_CODE = "ZipCode";
	public static final String ZIP_DATE = "ZipDate";
	public static final String ZIP_QUERY_DATE = "ZipQueryDate";
	
	// reverse geolocation
	public static final String LATITUDE = "Latitude";
	public static final String LONGITUDE = "Longitude";

	public static final String IS_FEMALE = "IsFemale";
	public static final String YEAR_OF_BIRTH = "YearOfBirth";

	// Cannot be instantiated
	private ZipPrefKeys() {
	}
}
