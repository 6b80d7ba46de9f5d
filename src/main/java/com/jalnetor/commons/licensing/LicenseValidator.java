/*
 * Asks the LicenseManager from Ioc for its status and counts only Valid as licensed. An
 * ExpiredOrMissed status triggers one refresh and a second read before deciding.
 */
package com.jalnetor.commons.licensing;

import com.jalnetor.commons.ioc.Ioc;

public class LicenseValidator {

    public static boolean isLicenseValid() {
        LicenseManager manager = Ioc.getInstance(LicenseManager.class);
        LicenseStatus status = manager.getStatus();
        if (status == LicenseStatus.ExpiredOrMissed) {
            manager.refresh();
            status = manager.getStatus();
        }
        return status == LicenseStatus.Valid;
    }
}
