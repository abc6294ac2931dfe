/*
 * Declares the accessors Realm uses for Device: the shared header fields plus strings for
 * manufacturer, model, Android version, weldevel_version, hardware serial and Firebase token.
 */
package io.realm;

public interface com_weldevel_core_model_DeviceRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public String realmGet$device_manufacturer();
    public void realmSet$device_manufacturer(String value);
    public String realmGet$device_model();
    public void realmSet$device_model(String value);
    /**
     * Every device property is stored as a string, the version fields included, so nothing here
     * compares versions numerically.
     */
    public String realmGet$android_version();
    public void realmSet$android_version(String value);
    public String realmGet$weldevel_version();
    public void realmSet$weldevel_version(String value);
    public String realmGet$hardware_serial();
    public void realmSet$hardware_serial(String value);
    public String realmGet$firebase_token();
    public void realmSet$firebase_token(String value);
}
