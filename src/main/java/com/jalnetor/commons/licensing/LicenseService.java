package com.jalnetor.commons.licensing;

/**
 * The licence server; it answers through the request's callback.
 */
public interface LicenseService {

    void checkLicense(LicenseRequest request);
}
