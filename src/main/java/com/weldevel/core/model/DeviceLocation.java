/*
 * Realm-persisted single position fix for a device, recording latitude, longitude, accuracy,
 * speed, heading, altitude and an odometer reading under a uuid key. The device is referenced by
 * its uuid string, not by an object link, and both that string and the GPS time are indexed, so
 * fixes can be filtered per device and ordered by time.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class DeviceLocation extends RealmObject {
    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    /**
     * Plain string rather than a Device link, so a fix can be stored without loading the Device
     * object.
     */
    @Index
    public String device_uuid;

    /**
     * GPS time is kept as an int, like the other timestamps in these models.
     */
    @Index
    public int gps_timestamp;

    public double latitude;
    public double longitude;
    public double accuracy;
    public double speed;
    public double heading;
    public double altitude;

    public double odometer;

    /**
     * Every numeric field starts at zero, so an unfilled fix reads as coordinates 0.0, 0.0 with
     * zero odometer.
     */
    public DeviceLocation() {
        id = 0;
        gps_timestamp = 0;
        latitude = 0.0;
        longitude = 0.0;
        accuracy = 0.0;
        speed = 0.0;
        heading = 0.0;
        altitude = 0.0;
        odometer = 0.0;
    }

    public int getGpsTimestamp() {
        return gps_timestamp;
    }

    public String realmGet$device_uuid() {
        return device_uuid;
    }

    public int realmGet$gps_timestamp() {
        return gps_timestamp;
    }

    public double realmGet$latitude() {
        return latitude;
    }

    public double realmGet$longitude() {
        return longitude;
    }

    public double realmGet$odometer() {
        return odometer;
    }

    public void realmSet$device_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public void realmSet$gps_timestamp(int gps_timestamp) {
        this.gps_timestamp = gps_timestamp;
    }

    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    public void realmSet$accuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void realmSet$speed(double speed) {
        this.speed = speed;
    }

    public void realmSet$altitude(double altitude) {
        this.altitude = altitude;
    }

    public void realmSet$odometer(double odometer) {
        this.odometer = odometer;
    }
}
