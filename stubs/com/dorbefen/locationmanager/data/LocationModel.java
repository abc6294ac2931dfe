/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its callers
 * (GeofenceEventHandler via TSSyncCallback): one persisted location record.
 */
package com.dorbefen.locationmanager.data;

import com.dorbefen.locationmanager.location.TSLocation;

import org.json.JSONObject;

public class LocationModel {
    public final String uuid;
    public final JSONObject json;

    public LocationModel(TSLocation location) {
        this.uuid = location.getUUID();
        this.json = location.toJson();
    }
}
