/*
 * Stand-in for the background-geolocation SDK's geofence (third-party, not served), written from its callers
 * (BackgroundGeolocationManager.createGeofence, BridgeCommand.parseGeofence). A circle: identifier, center, radius (m).
 * DWELL is not told by the stand-in: notifyOnDwell and loiteringDelay are accepted and not kept.
 */
package com.dorbefen.locationmanager.geofence;

import org.json.JSONObject;

/**
 * Builds a circular geofence through Builder, and its fields cannot change afterwards. build()
 * throws the unchecked nested Exception only when no identifier is set. Unset coordinates and
 * radius stay zero, and unset flags stay false, with no range checks. Dwell flags and loitering
 * delay are accepted but dropped.
 */
public class TSGeofence {
    // unchecked: BackgroundGeolocationManager.createGeofence calls build() without a throws clause
    public static class Exception extends RuntimeException {
        public Exception(String message) {
            super(message);
        }
    }

    private final String identifier;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final boolean notifyOnEntry;
    private final boolean notifyOnExit;
    private final JSONObject extras;

    private TSGeofence(Builder builder) {
        identifier = builder.identifier;
        latitude = builder.latitude;
        longitude = builder.longitude;
        radius = builder.radius;
        notifyOnEntry = builder.notifyOnEntry;
        notifyOnExit = builder.notifyOnExit;
        extras = builder.extras;
    }

    public String getIdentifier() { return identifier; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public boolean getNotifyOnEntry() { return notifyOnEntry; }
    public boolean getNotifyOnExit() { return notifyOnExit; }
    public JSONObject getExtras() { return extras; }

    public static class Builder {
        private String identifier;
        private double latitude;
        private double longitude;
        private float radius;
        private boolean notifyOnEntry;
        private boolean notifyOnExit;
        private JSONObject extras;

        public Builder setIdentifier(String identifier) { this.identifier = identifier; return this; }
        public Builder setLatitude(double latitude) { this.latitude = latitude; return this; }
        public Builder setLongitude(double longitude) { this.longitude = longitude; return this; }
        public Builder setRadius(float radius) { this.radius = radius; return this; }
        public Builder setNotifyOnEntry(boolean notifyOnEntry) { this.notifyOnEntry = notifyOnEntry; return this; }
        public Builder setNotifyOnExit(boolean notifyOnExit) { this.notifyOnExit = notifyOnExit; return this; }
        public Builder setNotifyOnDwell(boolean notifyOnDwell) { return this; }
        public Builder setLoiteringDelay(int loiteringDelay) { return this; }
        public Builder setExtras(JSONObject extras) { this.extras = extras; return this; }

        public TSGeofence build() {
            if (identifier == null) {
                throw new Exception("geofence without identifier");
            }
            return new TSGeofence(this);
        }
    }
}
