/*
 * Stand-in for the background-geolocation SDK's geofence store (third-party, not served), written from its callers
 * (GeofenceEventHandler, BackgroundGeolocation). Kept in memory by identifier, not in SQLite.
 */
package com.dorbefen.locationmanager.data.sqlite;

import android.content.Context;

import com.dorbefen.locationmanager.geofence.TSGeofence;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofenceDAO {
    private static GeofenceDAO instance;
    private final Map<String, TSGeofence> geofences = new LinkedHashMap<>();

    public static synchronized GeofenceDAO getInstance(Context context) {
        if (instance == null) {
            instance = new GeofenceDAO();
        }
        return instance;
    }

    public synchronized TSGeofence find(String identifier) {
        return geofences.get(identifier);
    }

    public synchronized List<TSGeofence> all() {
        return new ArrayList<>(geofences.values());
    }

    public synchronized void persist(TSGeofence geofence) {
        geofences.put(geofence.getIdentifier(), geofence);
    }

    public synchronized void destroy(String identifier) {
        geofences.remove(identifier);
    }

    public synchronized void destroyAll() {
        geofences.clear();
    }
}
