/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its caller (GeofenceEventHandler):
 * posted on the EventBus so that the app may persist a location itself.
 */
package com.dorbefen.locationmanager.event;

import android.content.Context;

import com.dorbefen.locationmanager.location.TSLocation;

import org.json.JSONObject;

public class PersistEvent {
    public final Context context;
    public final TSLocation location;
    public final JSONObject params;

    public PersistEvent(Context context, TSLocation location, JSONObject params) {
        this.context = context;
        this.location = location;
        this.params = params;
    }
}
