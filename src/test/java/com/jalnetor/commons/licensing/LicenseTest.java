/*
 * Checks that the license check answers not licensed, both through LicenseValidator and the
 * LicenseManager status, and through a direct request whose callback gets response code 1 with a
 * license that does not parse as licensed.
 */
package com.jalnetor.commons.licensing;

import static org.junit.Assert.*;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import com.android.vending.licensing.m;
import com.jalnetor.AppTest;
import com.jalnetor.commons.ioc.Ioc;

public class LicenseTest extends AppTest {

	@Test
	public void theCheckAnswersNotLicensed() {
		assertFalse(LicenseValidator.isLicenseValid());
		assertEquals(LicenseStatus.NotLicensed, Ioc.getInstance(LicenseManager.class).getStatus());

		AtomicInteger code = new AtomicInteger(-1);
		new LicenseRequester().requestLicense(new LicenseCallback() {
			public void onResponse(int responseCode, String license, String signature) {
				code.set(responseCode);
				assertFalse(LicenseUtils.isLicensed(LicenseUtils.parseLicense(license)));
			}

			public void onError(RemoteException e) {
			}

			public void onMessage(m message) {
			}

			public void onDone() {
			}
		});
		// The code is read right after the request, so this assumes onResponse ran before
		// requestLicense returned; -1 would mean it never ran.
		assertEquals(1, code.get());
	}
}
