/*
 * Runnable that marks the locator as having requested a location, then stores its last known
 * location; any exception is only logged.
 */
package com.jalnetor.zip.locator;

import android.location.Location;

import com.jalnetor.commons.log.Logger;

class LocationUpdateTask implements Runnable {
	final ZipLocator locator;

	LocationUpdateTask(ZipLocator locator) {
		this.locator = locator;
	}

	@Override
	public void run() {
		try {
			locator.locationRequested = true;
			Location location = locator.findLastLocation();
			locator.saveLocation(location);
		} catch (Exception e) {
			Logger.error(e);
		}
	}
}
