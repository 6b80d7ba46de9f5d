/*
 * Persistence hook that is given a license string together with its signature.
 */
package com.jalnetor.commons.licensing;

public interface LicenseStore {

    void store(String license, String signature);
}
