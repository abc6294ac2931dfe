/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its callers
 * (BackgroundGeolocationManager, the SDK files of the first commit).
 */
package com.dorbefen.locationmanager.adapter.callback;

public interface TSCallback {
    void onSuccess();
    void onFailure(String error);
}
