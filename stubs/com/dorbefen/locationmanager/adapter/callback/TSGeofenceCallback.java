/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its callers
 * (BackgroundGeolocationManager, the SDK files of the first commit).
 */
package com.dorbefen.locationmanager.adapter.callback;

import com.dorbefen.locationmanager.event.GeofenceEvent;

public interface TSGeofenceCallback {
    void onGeofence(GeofenceEvent event);
}
