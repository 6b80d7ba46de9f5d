/*
 * Keeps the user profile's coordinates and postal code current. refresh starts two independent
 * Runnables through ThreadUtils. One stores the last known location; the other looks up a postal
 * code near that location using the geonames findNearbyPostalCodes XML service. The first postal
 * code found is stored together with dates. The stored dates throttle later lookups. The
 * locationRequested flag is shared with LocationUpdateTask.
 */
package com.jalnetor.zip.locator;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.commons.thread.ThreadUtils;
import com.jalnetor.commons.util.DateUtils;
import com.jalnetor.zip.prefs.UserProfile;
import com.google.inject.Inject;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ZipLocator {
	/**
	 * 60 × 60 × 1000 ms; WEEK is 7 × 24 hours, or 604,800,000 ms.
	 */
	private static final long HOUR = 3600000L;
	private static final long WEEK = 604800000L;

	private LocationManager locationManager;
	/**
	 * Set by LocationUpdateTask when it runs; once it is set, refresh stops starting new location
	 * tasks.
	 */
	boolean locationRequested;

	@Inject
	public ZipLocator() {
		Context context = Ioc.getInstance(Context.class);
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Neither task waits for the other, so the lookup may run before the location is saved.
	 */
	public void refresh() {
		if (!locationRequested)
			ThreadUtils.start(new LocationUpdateTask(this));
		if (shouldRefresh())
			ThreadUtils.start(new ZipLookupTask(this));
	}

	protected void saveLocation(Location location) {
		// A null location leaves the stored coordinates unchanged.
		if (location == null)
			return;
		UserProfile profile = UserProfile.getInstance();
		profile.setLatitude((float) location.getLatitude());
		profile.setLongitude((float) location.getLongitude());
		profile.save();
	}

	/**
	 * The finally block stamps the query date even when no location exists or the fetch throws. A
	 * failed attempt therefore also holds off the next lookup for a week.
	 */
	protected void lookupPostalCode() {
		String postalCode = null;
		Location location = null;
		try {
			location = findLastLocation();
			if (location != null) {
				Logger.log(
						String.format("location, latitude = %s, longitude = %s", location.getLatitude(),
								location.getLongitude()), "Zip");
				postalCode = fetchPostalCode(location.getLatitude(), location.getLongitude());
				Logger.log("postalCode " + postalCode, "Zip");
			} else {
				Logger.log("The location is null", "Zip");
			}
		} catch (Exception e) {
			Logger.error(e);
		} finally {
			UserProfile profile = UserProfile.getInstance();
			Date now = DateUtils.now();
			if (location != null) {
				profile.setLatitude((float) location.getLatitude());
				profile.setLongitude((float) location.getLongitude());
			}
			// The code and its date change only on success, so the previous postal code survives a
			// failed lookup.
			if (postalCode != null) {
				profile.setZipCode(postalCode);
				profile.setZipDate(now);
			}
			profile.setZipQueryDate(now);
			profile.save();
		}
	}

	final Location findLastLocation() {
		// GPS is tried first, then each provider in getAllProviders order. The method returns null
		// when no provider has a fix.
		Location lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (lastLocation != null)
			return lastLocation;
		for (String providerName : locationManager.getAllProviders()) {
			lastLocation = locationManager.getLastKnownLocation(providerName);
			if (lastLocation != null)
				return lastLocation;
		}
		return lastLocation;
	}

	private String fetchPostalCode(double latitude, double longitude) throws MalformedURLException, IOException,
			XmlPullParserException {
		// The system property "stub.server" points the lookup at the local stand-in server.
		String base = System.getProperty("stub.server", "https://ws.geonames.org");
		// Doubles format with Double.toString. For example, 51.5 and -0.12 give
		// "…/findNearbyPostalCodes?lat=51.5&lng=-0.12".
		String url = String.format("%s/findNearbyPostalCodes?lat=%s&lng=%s", base, latitude, longitude);
		URL target = new URL(url);
		URLConnection connection = target.openConnection();
		connection.setDoOutput(true);
		InputStream input = connection.getInputStream();
		// The stream is closed even if parsing throws.
		try {
			return parsePostalCode(input);
		} finally {
			input.close();
		}
	}

	private static String parsePostalCode(InputStream input) throws XmlPullParserException, IOException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser parser = factory.newPullParser();
		// A null encoding lets the parser detect it from the document.
		parser.setInput(input, null);
		PostalCodeParser helper = new PostalCodeParser();
		helper.parseDocument(parser);
		ArrayList<String> codes = helper.getPostalCodes();
		// No postalcode elements yields null, so the caller keeps the old zip.
		if (codes.size() == 0)
			return null;
		return codes.get(0);
	}

	private boolean shouldRefresh() {
		UserProfile profile = UserProfile.getInstance();
		// Both conditions must hold. Example: if the last query was 8 days ago and the zip is 8
		// days old, a refresh runs. If the last query was 2 days ago, nothing runs, whatever the
		// zip's age.
		return isZipQueryExpired(profile) && getZipAge(profile) > HOUR;
	}

	private long getZipAge(UserProfile profile) {
		// With no successful lookup yet, the age is treated as infinite so the hour check passes.
		if (profile.getZipDate() == null)
			return Long.MAX_VALUE;
		return DateUtils.millisBetween(DateUtils.now(), profile.getZipDate());
	}

	private boolean isZipQueryExpired(UserProfile profile) {
		// A profile that was never queried counts as expired.
		if (profile.getZipQueryDate() == null)
			return true;
		return DateUtils.millisBetween(DateUtils.now(), profile.getZipQueryDate()) > WEEK;
	}
}
