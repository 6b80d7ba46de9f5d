/*
 * Receives the outcome of a license check: a response code with license and signature strings, a
 * remote error, a message, and completion.
 */
package com.jalnetor.commons.licensing;

import android.os.RemoteException;

import com.android.vending.licensing.m;

public interface LicenseCallback {

    void onResponse(int responseCode, String license, String signature);

    void onError(RemoteException e);

    void onMessage(m message);

    void onDone();
}
