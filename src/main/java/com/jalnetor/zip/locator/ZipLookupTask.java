/*
 * Runnable that refresh passes to ThreadUtils.start; it runs the postal code lookup and only logs
 * exceptions.
 */
package com.jalnetor.zip.locator;

import com.jalnetor.commons.log.Logger;

class ZipLookupTask implements Runnable {
	final ZipLocator locator;

	ZipLookupTask(ZipLocator locator) {
		this.locator = locator;
	}

	@Override
	public void run() {
		try {
			locator.lookupPostalCode();
		} catch (Exception e) {
			Logger.error(e);
		}
	}
}
