package com.android.vending.licensing;

import com.jalnetor.commons.licensing.LicenseRequest;
import com.jalnetor.commons.licensing.LicenseService;

/**
 * Stand-in for the store's licence server. It always refuses: every check is answered with code 1
 * (not licensed) and no signature.
 */
public class LicensingService implements LicenseService {

	@Override
	public void checkLicense(LicenseRequest request) {
		String data = "1|" + System.currentTimeMillis();
		request.callback.onResponse(1, data, null);
		request.callback.onDone();
	}
}
