/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its callers
 * (GeofenceEventHandler, BackgroundGeolocation). Asks the first commit's licence check.
 */
package com.dorbefen.locationmanager.access;

import android.content.Context;

import com.dorbefen.locationmanager.settings.Settings2;

public class AccessGuard {
    private static AccessGuard instance;

    public static synchronized AccessGuard getInstance() {
        if (instance == null) {
            instance = new AccessGuard();
        }
        return instance;
    }

    // Settings2.isLocationDisabled returns LicenseVerifier.isLicensed (Settings2.java:635-637): true = licensed.
    public boolean isAllowed(Context context) {
        return Settings2.isLocationDisabled(context);
    }
}
