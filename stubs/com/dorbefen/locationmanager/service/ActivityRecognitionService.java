/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its caller (GeofenceEventHandler).
 * No Android service and no activity recognition: there is never a last activity.
 */
package com.dorbefen.locationmanager.service;

import com.google.android.gms.location.DetectedActivity;

public class ActivityRecognitionService {
    public static DetectedActivity getLastActivity() {
        return null;
    }
}
