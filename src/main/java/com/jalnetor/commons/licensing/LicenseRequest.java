/*
 * Input to LicenseService.checkLicense, whose answer arrives through callback.
 */
package com.jalnetor.commons.licensing;

public class LicenseRequest {
    public String packageName;
    public long nonce;
    public LicenseCallback callback;
}
