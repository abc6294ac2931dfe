/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its caller (Settings2):
 * the description of one setting, with the fields Settings2 reads.
 */
package com.dorbefen.locationmanager.settings;

public class SettingSpec {
    String key;
    int type;
    Object defaultValue;
    String methodName;
    Object minValue;
    boolean onlyIfMissing;
    boolean skipJson;
}
