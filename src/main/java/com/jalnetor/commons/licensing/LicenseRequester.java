/*
 * Starts a license check by building a LicenseRequest with this app's package name, a fresh random
 * nonce and a wrapped callback, then handing it to the LicenseService. The dispatcher, context and
 * service come from the Ioc container when the object is constructed.
 */
package com.jalnetor.commons.licensing;

import java.security.SecureRandom;

import android.content.Context;

import com.jalnetor.commons.dispatch.Dispatcher;
import com.jalnetor.commons.ioc.Ioc;

public class LicenseRequester {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Package-private so LicenseCallbackWrapper can reach the LicenseStore through its owner.
     */
    Dispatcher dispatcher;
    private Context context;
    private LicenseService service;

    public LicenseRequester() {
        dispatcher = Ioc.getInstance(Dispatcher.class);
        context = Ioc.getInstance(Context.class);
        service = Ioc.getInstance(LicenseService.class);
    }

    public void requestLicense(LicenseCallback callback) {
        LicenseRequest q = new LicenseRequest();
        q.packageName = context.getPackageName();
        // A new nonce for each request, drawn from one shared static SecureRandom.
        q.nonce = RANDOM.nextLong();
        q.callback = new LicenseCallbackWrapper(this, callback);
        service.checkLicense(q);
    }
}
