/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its callers
 * (BackgroundGeolocationManager, the SDK files of the first commit).
 */
package com.dorbefen.locationmanager.adapter.callback;

import com.dorbefen.locationmanager.data.LocationModel;

import java.util.List;

public interface TSSyncCallback {
    void onSuccess(List<LocationModel> records);
    void onFailure(String error);
}
