/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its caller (GeofenceEventHandler):
 * plays debug sounds in the SDK. The stand-in plays none; it logs the sound's name.
 */
package com.dorbefen.locationmanager.logger;

import android.content.Context;

public class TSMediaPlayer {
    private static TSMediaPlayer instance;

    public static synchronized TSMediaPlayer getInstance() {
        if (instance == null) {
            instance = new TSMediaPlayer();
        }
        return instance;
    }

    public void debug(Context context, String sound) {
        TSLog.logger.debug("debug sound " + sound);
    }
}
