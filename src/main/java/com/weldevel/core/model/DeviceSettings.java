package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class DeviceSettings extends RealmObject {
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

    public Device device;
    public Company device_company;

    public int usage_pattern;
    public boolean is_rotation_allowed;
    public boolean is_company_device;

    public DeviceSettings() {
        id = 0;
        updated_at_timestamp = 0;
        is_deleted = false;
        is_archived = false;
        usage_pattern = 0;
        is_rotation_allowed = false;
        is_company_device = false;
    }
}
