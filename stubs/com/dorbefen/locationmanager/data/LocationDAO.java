/*
 * Stand-in for the background-geolocation SDK's location store (third-party, not served), written from its callers
 * (GeofenceEventHandler, BackgroundGeolocation). An in-memory list: nothing reads it back but sync.
 */
package com.dorbefen.locationmanager.data;

import com.dorbefen.locationmanager.location.TSLocation;

import java.util.ArrayList;
import java.util.List;

public class LocationDAO {
    private final List<LocationModel> records = new ArrayList<>();

    public synchronized boolean persist(TSLocation location) {
        return records.add(new LocationModel(location));
    }

    public synchronized List<LocationModel> removeAll() {
        List<LocationModel> removed = new ArrayList<>(records);
        records.clear();
        return removed;
    }
}
