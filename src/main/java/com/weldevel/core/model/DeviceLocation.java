package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class DeviceLocation extends RealmObject {
    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    @Index
    public String device_uuid;

    @Index
    public int gps_timestamp;

    public double latitude;
    public double longitude;
    public double accuracy;
    public double speed;
    public double heading;
    public double altitude;

    public double odometer;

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
}
