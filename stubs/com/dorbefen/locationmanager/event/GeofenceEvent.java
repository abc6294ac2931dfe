/*
 * Stand-in for the background-geolocation SDK's geofence event (third-party, not served), written from its callers
 * (BackgroundGeolocationManager.handleGeofenceEvent, GeofenceEventHandler). BackgroundGeolocation makes it when it tells
 * ENTER/EXIT by distance (no GeofencingEvent then); GeofenceEventHandler makes it from a GeofencingEvent.
 */
package com.dorbefen.locationmanager.event;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.dorbefen.locationmanager.location.TSLocation;
import com.dorbefen.locationmanager.logger.TSLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one geofence transition: the geofence, the location, an optional GeofencingEvent and an
 * action name. The public constructor that takes a GeofencingEvent turns its transition code into
 * that name, and any code other than ENTER or EXIT becomes "DWELL". If toJson hits a
 * JSONException, it logs the error and returns whatever fields it had already added.
 */
public class GeofenceEvent {
    private final GeofencingEvent geofencingEvent;
    private final TSGeofence geofence;
    private final TSLocation location;
    private final String action;

    public GeofenceEvent(GeofencingEvent geofencingEvent, TSGeofence geofence, TSLocation location) {
        this(geofencingEvent, geofence, location, actionOf(geofencingEvent.getGeofenceTransition()));
    }

    public GeofenceEvent(TSGeofence geofence, TSLocation location, String action) {
        this(null, geofence, location, action);
    }

    private GeofenceEvent(GeofencingEvent geofencingEvent, TSGeofence geofence, TSLocation location, String action) {
        this.geofencingEvent = geofencingEvent;
        this.geofence = geofence;
        this.location = location;
        this.action = action;
    }

    private static String actionOf(int transition) {
        switch (transition) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return "ENTER";
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return "EXIT";
            default:
                return "DWELL";
        }
    }

    public GeofencingEvent getGeofencingEvent() {
        return geofencingEvent;
    }

    public TSGeofence getGeofence() {
        return geofence;
    }

    public TSLocation getLocation() {
        return location;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("identifier", geofence.getIdentifier());
            json.put("action", action);
            json.put("location", location.toJson());
            json.put("extras", geofence.getExtras());
        } catch (JSONException e) {
            TSLog.logger.error(TSLog.error(e.getMessage()));
        }
        return json;
    }
}
