/*
 * Declares the getter and setter pair Realm uses for each stored field of a device-settings
 * object: an int id, a uuid, links to a Device and a Company, an int usage code, company-device
 * and rotation flags, deleted and archived flags and an update time. Each call reads or writes the
 * backing row rather than a Java field.
 */
package io.realm;

import com.weldevel.core.model.Company;
import com.weldevel.core.model.Device;

public interface com_weldevel_core_model_DeviceSettingsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public Device realmGet$device();
    public void realmSet$device(Device value);
    /**
     * The Company is its own link, separate from the Device link, so setting one leaves the other
     * unchanged.
     */
    public Company realmGet$device_company();
    public void realmSet$device_company(Company value);
    public int realmGet$usage_pattern();
    public void realmSet$usage_pattern(int value);
    public boolean realmGet$is_company_device();
    public void realmSet$is_company_device(boolean value);
    public boolean realmGet$is_rotation_allowed();
    public void realmSet$is_rotation_allowed(boolean value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
}
