/*
 * Stand-in for the background-geolocation SDK's location record (third-party, not served), written from its callers
 * (BackgroundGeolocationManager, GeofenceEventHandler): an android.location.Location with its own uuid and the odometer
 * at the time. The activity and provider that GeofenceEventHandler passes are not recorded (no activity recognition here;
 * the Location carries its provider).
 */
package com.dorbefen.locationmanager.location;

import android.content.Context;
import android.location.Location;

import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.logger.TSLog;
import com.google.android.gms.location.DetectedActivity;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class TSLocation {
    private final String uuid = UUID.randomUUID().toString();
    private final Location location;
    private final float odometer;

    public TSLocation(Context context, Location location, DetectedActivity activity) {
        this.location = location;
        this.odometer = TSConfig.getInstance(context).getOdometer();
    }

    public TSLocation(Context context, Location location, DetectedActivity activity, String provider) {
        this(context, location, activity);
    }

    public String getUUID() {
        return uuid;
    }

    public Location getLocation() {
        return location;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONObject coords = new JSONObject();
            coords.put("latitude", location.getLatitude());
            coords.put("longitude", location.getLongitude());
            coords.put("accuracy", location.getAccuracy());
            coords.put("speed", location.getSpeed());
            coords.put("altitude", location.getAltitude());
            json.put("uuid", uuid);
            json.put("timestamp", location.getTime());
            json.put("odometer", odometer);
            json.put("coords", coords);
        } catch (JSONException e) {
            TSLog.logger.error(TSLog.error(e.getMessage()));
        }
        return json;
    }
}
