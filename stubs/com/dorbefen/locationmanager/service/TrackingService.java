/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its caller (BridgeCommand).
 * No Android service: it starts tracking through BackgroundGeolocation; the first position goes to the callback.
 */
package com.dorbefen.locationmanager.service;

import android.content.Context;

import com.dorbefen.locationmanager.adapter.BackgroundGeolocation;
import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.adapter.callback.TSLocationCallback;

public class TrackingService {
    public static void start(Context context, TSLocationCallback callback) {
        BackgroundGeolocation.getInstance(context).startTracking(TSConfig.getInstance(context).getTrackingMode(), callback);
    }

    public static void changeTrackingMode(Context context, int trackingMode, TSLocationCallback callback) {
        BackgroundGeolocation.getInstance(context).startTracking(trackingMode, callback);
    }
}
