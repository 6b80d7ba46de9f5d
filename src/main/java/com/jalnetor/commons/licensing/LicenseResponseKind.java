/*
 * Tells a failed connection apart from a received response for a license check.
 */
package com.jalnetor.commons.licensing;

public enum LicenseResponseKind {
    ConnectionError, ResponseReceived
}
