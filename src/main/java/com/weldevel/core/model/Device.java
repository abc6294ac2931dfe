/*
 * Realm-persisted description of one device, holding its OS version, manufacturer, model, hardware
 * serial, messaging token and app version strings beside the uuid key, id, timestamp and deleted
 * and archived flags. Explicit camel-case accessors cover the underscore-named fields that callers
 * set and read.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok adds getters and setters for each field lacking a hand-written method of the same name;
 * the camelCase methods below are written out because the field names contain underscores.
 */
@Getter
@Setter
public class Device extends RealmObject {
    @PrimaryKey
    public String uuid;

    @Index
    public int id;
    @Index
    public int updated_at_timestamp;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;

    public String android_version;
    public String device_manufacturer;
    public String device_model;
    public String hardware_serial;
    public String firebase_token;
    public String weldevel_version;

    public Device() {
        id = 0;
        updated_at_timestamp = 0;
        is_deleted = false;
        is_archived = false;
    }

    public String getWeldevelVersion() {
        return weldevel_version;
    }

    public void setAndroidVersion(String android_version) {
        this.android_version = android_version;
    }

    public void setDeviceManufacturer(String device_manufacturer) {
        this.device_manufacturer = device_manufacturer;
    }

    public void setDeviceModel(String device_model) {
        this.device_model = device_model;
    }

    public void setFirebaseToken(String firebase_token) {
        this.firebase_token = firebase_token;
    }

    public void setWeldevelVersion(String weldevel_version) {
        this.weldevel_version = weldevel_version;
    }

    public String realmGet$uuid() {
        return uuid;
    }
}
