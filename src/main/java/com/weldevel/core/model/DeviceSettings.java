/*
 * Realm-persisted per-device settings that link a Device and a Company and store an integer usage
 * pattern, a rotation permission and a company-device flag, beside the uuid key, id, timestamp and
 * deleted and archived flags. Getters and setters come partly from Lombok and partly from explicit
 * accessors.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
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

    /**
     * usage_pattern defaults to 0 and rotation and company-device flags to false until set.
     */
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

    public Company getDeviceCompany() {
        return device_company;
    }

    /**
     * Written by hand so the getter is named getIsCompanyDevice and returns the stored flag.
     */
    public boolean getIsCompanyDevice() {
        return is_company_device;
    }

    public Company realmGet$device_company() {
        return device_company;
    }

    public boolean realmGet$is_company_device() {
        return is_company_device;
    }

    /**
     * Replaces the Company link on this instance, which may be null.
     */
    public void realmSet$device_company(Company device_company) {
        this.device_company = device_company;
    }

    public void realmSet$is_company_device(boolean is_company_device) {
        this.is_company_device = is_company_device;
    }

    public void realmSet$is_rotation_allowed(boolean is_rotation_allowed) {
        this.is_rotation_allowed = is_rotation_allowed;
    }
}
