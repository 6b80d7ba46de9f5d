/*
 * Registers itself with the Dispatcher obtained from Ioc, so calls broadcast to LicenseStore reach
 * store and replace the saved SignedResponse. getStatus checks that response in order: present,
 * signature valid, parsed licence licensed, expiry not passed. store and getStatus synchronize on
 * this object, so a status check never sees a half-written response.
 */
package com.jalnetor.commons.licensing;

import java.util.Date;
import java.util.concurrent.CountDownLatch;

import android.os.RemoteException;

import com.android.vending.licensing.m;
import com.android.vending.licensing.t;
import com.jalnetor.commons.dispatch.Dispatcher;
import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.commons.log.Logger;

/**
 * Keeps the last licence response (it is the LicenseStore on the Dispatcher) and judges it;
 * refresh asks the licence service and waits for its answer.
 */
public class LicenseManager implements LicenseStore {

    private SignedResponse response;

    public LicenseManager() {
        Ioc.getInstance(Dispatcher.class).register(this, this);
    }

    @Override
    public synchronized void store(String license, String signature) {
        // A new object is built on each call, so a stored pair is replaced whole.
        response = new SignedResponse();
        response.signedData = license;
        response.signature = signature;
    }

    public synchronized LicenseStatus getStatus() {
        if (response == null || response.signedData == null)
            return LicenseStatus.ExpiredOrMissed;
        if (!LicenseUtils.isSignatureValid(response))
            return LicenseStatus.NotLicensed;
        t license = LicenseUtils.parseLicense(response.signedData);
        if (!LicenseUtils.isLicensed(license))
            return LicenseStatus.NotLicensed;
        // A licence whose computed expiry has passed counts as missing, not refused.
        if (LicenseUtils.computeExpiry(license).before(new Date()))
            return LicenseStatus.ExpiredOrMissed;
        return LicenseStatus.Valid;
    }

    public void refresh() {
        final CountDownLatch done = new CountDownLatch(1);
        new LicenseRequester().requestLicense(new LicenseCallback() {
            public void onResponse(int responseCode, String license, String signature) {
            }

            public void onError(RemoteException e) {
                Logger.logException(e);
            }

            public void onMessage(m message) {
            }

            public void onDone() {
                done.countDown();
            }
        });
        try {
            // Blocks the caller until onDone fires, with no timeout.
            done.await();
        } catch (InterruptedException e) {
            // Interruption ends the wait early and restores the flag for the caller.
            Thread.currentThread().interrupt();
        }
    }
}
