/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its callers
 * (GeofenceEventHandler, BackgroundGeolocation): where positions come from, android.location.LocationManager
 * (under Robolectric set them with ShadowLocationManager). Updates are delivered on the main looper.
 */
package com.dorbefen.locationmanager.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class TSLocationManager {
    // error codes given to TSLocationCallback.onError
    public static final int LOCATION_ERROR_DENIED = 1;
    public static final int LOCATION_ERROR_LICENSE = 403;
    public static final int LOCATION_ERROR_TIMEOUT = 408;

    private static TSLocationManager instance;
    private final LocationManager locationManager;

    private TSLocationManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TSLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TSLocationManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The provider of the newest fix the device has, null when it has none. */
    public String getCurrentLocationProvider() {
        Location last = getLastKnownLocation();
        return last != null ? last.getProvider() : null;
    }

    /** The newest last known fix of all providers, null when there is none. Throws SecurityException without permission. */
    public Location getLastKnownLocation() {
        Location newest = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /** Updates from every provider but the passive one. Throws SecurityException without permission. */
    public void requestUpdates(LocationListener listener, long minTimeMs, float minDistanceM) {
        for (String provider : locationManager.getAllProviders()) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                locationManager.requestLocationUpdates(provider, minTimeMs, minDistanceM, listener, Looper.getMainLooper());
            }
        }
    }

    public void removeUpdates(LocationListener listener) {
        locationManager.removeUpdates(listener);
    }
}
