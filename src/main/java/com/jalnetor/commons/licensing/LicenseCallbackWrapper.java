/*
 * Wraps a caller's LicenseCallback so that some license responses are saved before they are passed
 * on. Every callback is forwarded to the wrapped listener when one was given, and dropped when it
 * is null.
 */
package com.jalnetor.commons.licensing;

import android.os.RemoteException;

import com.android.vending.licensing.m;

class LicenseCallbackWrapper implements LicenseCallback {

    /**
     * May be null; each forwarding method checks it before calling.
     */
    private LicenseCallback listener;
    final LicenseRequester owner;

    public LicenseCallbackWrapper(LicenseRequester owner, LicenseCallback callback) {
        this.owner = owner;
        listener = callback;
    }

    @Override
    public void onError(RemoteException e) {
        if (listener != null)
            listener.onError(e);

    }

    @Override
    public void onResponse(int responseCode, String license, String signature) {
        // Codes 0, 1 and 2 cause the license and signature to be saved through the LicenseStore
        // taken from the owner's dispatcher, and every other code skips saving. Saving happens
        // before the listener sees the response.
        switch (responseCode) {
        case 0:
        case 1:
        case 2:
            owner.dispatcher.get(LicenseStore.class).store(license, signature);
            break;
        default:
            break;
        }
        if (listener != null)
            listener.onResponse(responseCode, license, signature);
    }

    @Override
    public void onMessage(m message) {
        if (listener != null)
            listener.onMessage(message);
    }

    @Override
    public void onDone() {
        if (listener != null)
            listener.onDone();
    }
}
