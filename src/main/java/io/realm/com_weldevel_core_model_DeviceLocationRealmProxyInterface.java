/*
 * Declares the accessors Realm uses for DeviceLocation, one position sample tied to a device only
 * by its device_uuid string.
 */
package io.realm;

public interface com_weldevel_core_model_DeviceLocationRealmProxyInterface {
    /**
     * Unlike most models here, it has no update timestamp and no deleted or archived flags.
     * gps_timestamp is an int, and every measurement is a double.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$device_uuid();
    public void realmSet$device_uuid(String value);
    public double realmGet$accuracy();
    public void realmSet$accuracy(double value);
    public double realmGet$altitude();
    public void realmSet$altitude(double value);
    public int realmGet$gps_timestamp();
    public void realmSet$gps_timestamp(int value);
    public double realmGet$heading();
    public void realmSet$heading(double value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public double realmGet$odometer();
    public void realmSet$odometer(double value);
    public double realmGet$speed();
    public void realmSet$speed(double value);
}
