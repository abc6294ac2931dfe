/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its callers
 * (BackgroundGeolocationManager, the SDK files of the first commit).
 */
package com.dorbefen.locationmanager.adapter.callback;

import com.dorbefen.locationmanager.location.TSLocation;

public interface TSLocationCallback {
    void onLocation(TSLocation location);
    void onError(Integer errorCode);
}
