/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its caller (GeofenceEventHandler).
 * The stand-in starts no background tasks, so stopping one only logs it.
 */
package com.dorbefen.locationmanager.util;

import android.content.Context;

import com.dorbefen.locationmanager.logger.TSLog;

public class BackgroundTaskManager {
    private static BackgroundTaskManager instance;

    public static synchronized BackgroundTaskManager getInstance() {
        if (instance == null) {
            instance = new BackgroundTaskManager();
        }
        return instance;
    }

    public void stopBackgroundTask(Context context, int taskId) {
        TSLog.logger.debug("stopBackgroundTask " + taskId);
    }
}
