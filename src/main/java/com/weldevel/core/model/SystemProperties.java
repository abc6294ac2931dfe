package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Properties of this device and app installation (one object, keyed by the device UUID).
 */
public class SystemProperties extends RealmObject {
    @PrimaryKey
    public String uuid;

    /**
     * Timestamps of the last GPS fix and of the last synchronizations
     */
    public int last_gps_timestamp;
    public int last_gpssync_timestamp;
    public int last_upsync_timestamp;
    public int last_downsync_timestamp;
    public int last_sync_timestamp;

    public int location_update_attempt_count;
    public String current_locale;

    /**
     * Last known location of this device
     */
    public DeviceLocation lastLocation;

    public SystemProperties() {
        this.last_gps_timestamp = 0;
        this.last_gpssync_timestamp = 0;
        this.last_upsync_timestamp = 0;
        this.last_downsync_timestamp = 0;
        this.last_sync_timestamp = 0;
        this.location_update_attempt_count = 0;
    }

    public DeviceLocation realmGet$lastLocation() {
        return lastLocation;
    }

    public int realmGet$last_gps_timestamp() {
        return last_gps_timestamp;
    }

    public DeviceLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * Sets the last location and takes its GPS time as the time of the last fix.
     */
    public void setLastLocation(DeviceLocation lastLocation) {
        this.lastLocation = lastLocation;
        this.last_gps_timestamp = lastLocation.gps_timestamp;
    }

    public int getLastGpsTimestamp() {
        return last_gps_timestamp;
    }

    public void setLastGpsSyncTimestamp(int timestamp) {
        this.last_gpssync_timestamp = timestamp;
    }

    public void setLastUpsyncTimestamp(int timestamp) {
        this.last_upsync_timestamp = timestamp;
    }

    public void setLastDownsyncTimestamp(int timestamp) {
        this.last_downsync_timestamp = timestamp;
    }

    public int getLast_sync_timestamp() {
        return last_sync_timestamp;
    }

    public void setLast_sync_timestamp(int last_sync_timestamp) {
        this.last_sync_timestamp = last_sync_timestamp;
    }

    public int getLocationUpdateAttemptCount() {
        return location_update_attempt_count;
    }

    public void setLocationUpdateAttemptCount(int count) {
        this.location_update_attempt_count = count;
    }
}
