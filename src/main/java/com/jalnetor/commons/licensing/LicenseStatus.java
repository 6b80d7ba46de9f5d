package com.jalnetor.commons.licensing;

/**
 * State of the stored licence: none or expired, accepted, or refused.
 */
public enum LicenseStatus {
    Valid, ExpiredOrMissed, NotLicensed
}
