/*
 * Stand-in for the background-geolocation SDK's configuration (third-party, not served), written from its callers
 * (BackgroundGeolocationManager, BusJourneyFormItemActivity, BridgeCommand, GeofenceEventHandler).
 * The caller's settings are kept in memory, by name, in one JSON object; enabled, isMoving and the odometer are the
 * SDK's own state, set by BackgroundGeolocation.
 */
package com.dorbefen.locationmanager.adapter;

import android.content.Context;

import com.dorbefen.locationmanager.config.TSNotification;
import com.dorbefen.locationmanager.location.TSLocation;
import com.dorbefen.locationmanager.logger.TSLog;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds every setting only in this process's memory and ignores the context given to getInstance.
 * Nothing is restored after a restart, unlike the SDK, which keeps its configuration on the
 * device.
 */
public class TSConfig {
    private static TSConfig instance;

    private final JSONObject values = new JSONObject();
    boolean enabled = false;
    boolean isMoving = false;
    float odometer = 0;

    public static synchronized TSConfig getInstance(Context context) {
        if (instance == null) {
            instance = new TSConfig();
        }
        return instance;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getIsMoving() {
        return isMoving;
    }

    public Float getOdometer() {
        return odometer;
    }

    public int getTrackingMode() {
        return values.optInt("trackingMode", 1);
    }

    public void setTrackingMode(int trackingMode) {
        put(values, "trackingMode", trackingMode);
    }

    public long getLocationUpdateInterval() {
        return values.optLong("locationUpdateInterval", 1000L);
    }

    public int getHeartbeatInterval() {
        return values.optInt("heartbeatInterval", -1);
    }

    float getDistanceFilter() {
        return (float) values.optDouble("distanceFilter", 10);
    }

    public int getMaxRecordsToPersist() {
        return values.optInt("maxRecordsToPersist", -1);
    }

    public int getMaxDaysToPersist() {
        return values.optInt("maxDaysToPersist", 1);
    }

    public boolean getPersist() {
        return values.optBoolean("persist", true);
    }

    public boolean getAutoSync() {
        return values.optBoolean("autoSync", true);
    }

    public JSONObject getParams() {
        JSONObject params = values.optJSONObject("params");
        return params != null ? params : new JSONObject();
    }

    public boolean shouldPersist(TSLocation location) {
        return getPersist() && getMaxRecordsToPersist() != 0;
    }

    public void updateWithJSONObject(JSONObject config) {
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(values, key, config.opt(key));
        }
        if (config.has("logLevel")) {
            TSLog.setLogLevel(config.optInt("logLevel"));
        }
    }

    public Builder updateWithBuilder() {
        return new Builder();
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            TSLog.logger.error(TSLog.error(key + ": " + e.getMessage()));
        }
    }

    public class Builder {
        private final JSONObject changes = new JSONObject();

        private Builder set(String key, Object value) {
            put(changes, key, value);
            return this;
        }

        public Builder setDebug(boolean debug) { return set("debug", debug); }
        public Builder setLogLevel(int logLevel) { return set("logLevel", logLevel); }
        public Builder setDesiredAccuracy(int desiredAccuracy) { return set("desiredAccuracy", desiredAccuracy); }
        public Builder setDistanceFilter(float distanceFilter) { return set("distanceFilter", distanceFilter); }
        public Builder setLocationUpdateInterval(long locationUpdateInterval) { return set("locationUpdateInterval", locationUpdateInterval); }
        public Builder setAllowIdenticalLocations(boolean allowIdenticalLocations) { return set("allowIdenticalLocations", allowIdenticalLocations); }
        public Builder setStopTimeout(int stopTimeout) { return set("stopTimeout", stopTimeout); }
        public Builder setHeartbeatInterval(int heartbeatInterval) { return set("heartbeatInterval", heartbeatInterval); }
        public Builder setStopOnTerminate(boolean stopOnTerminate) { return set("stopOnTerminate", stopOnTerminate); }
        public Builder setForegroundService(boolean foregroundService) { return set("foregroundService", foregroundService); }
        public Builder setStartOnBoot(boolean startOnBoot) { return set("startOnBoot", startOnBoot); }
        public Builder setGeofenceProximityRadius(int geofenceProximityRadius) { return set("geofenceProximityRadius", geofenceProximityRadius); }
        public Builder setGeofenceModeHighAccuracy(boolean geofenceModeHighAccuracy) { return set("geofenceModeHighAccuracy", geofenceModeHighAccuracy); }

        // The stand-in runs no foreground service, so it shows no notification.
        public Builder setNotification(TSNotification notification) { return this; }

        public void commit() {
            updateWithJSONObject(changes);
        }
    }
}
