/*
 * Stand-in for the background-geolocation SDK's facade (third-party, not served), written from its callers
 * (BackgroundGeolocationManager, BridgeCommand, GeofenceEventHandler) with the members they call.
 * Positions come from android.location.LocationManager (TSLocationManager). Geofence ENTER/EXIT are told by the distance
 * between each new position and each geofence's center and radius, and go to the onGeofence listeners.
 * Before it tracks or hands out a position it asks the licence check (AccessGuard -> Settings2 -> LicenseVerifier);
 * on a refusal it reports the failure through the caller's failure callback and does nothing else.
 * Callbacks run on the main thread.
 */
package com.dorbefen.locationmanager.adapter;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Looper;

import com.dorbefen.locationmanager.access.AccessGuard;
import com.dorbefen.locationmanager.adapter.callback.TSCallback;
import com.dorbefen.locationmanager.adapter.callback.TSGeofenceCallback;
import com.dorbefen.locationmanager.adapter.callback.TSHeartbeatCallback;
import com.dorbefen.locationmanager.adapter.callback.TSLocationCallback;
import com.dorbefen.locationmanager.adapter.callback.TSSyncCallback;
import com.dorbefen.locationmanager.data.LocationDAO;
import com.dorbefen.locationmanager.data.LocationModel;
import com.dorbefen.locationmanager.data.sqlite.GeofenceDAO;
import com.dorbefen.locationmanager.event.GeofenceEvent;
import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.dorbefen.locationmanager.location.TSCurrentPositionRequest;
import com.dorbefen.locationmanager.location.TSLocation;
import com.dorbefen.locationmanager.location.TSLocationManager;
import com.dorbefen.locationmanager.logger.TSLog;
import com.dorbefen.locationmanager.service.ActivityRecognitionService;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps its state in this one instance, in memory. That state is the listener lists, the geofences
 * the last position fell inside and the previous position for the odometer. Heartbeat, upload and
 * log-store requests are reduced to callbacks that report success, or to nothing.
 */
public class BackgroundGeolocation {
    private static final String LICENSE_FAILURE = "LICENSE_VALIDATION_FAILURE";
    /**
     * Fixed here: the stub never reads a timeout from the position request, so each pending
     * request waits this long.
     */
    private static final long POSITION_TIMEOUT_MS = 30000L;

    private static BackgroundGeolocation instance;
    private static ExecutorService threadPool;
    private static LocationDAO locationDAO;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TSLocationCallback> locationListeners = new CopyOnWriteArrayList<>();
    private final List<TSLocationCallback> motionChangeListeners = new CopyOnWriteArrayList<>();
    private final List<TSGeofenceCallback> geofenceListeners = new CopyOnWriteArrayList<>();
    // identifiers of the geofences the last position was inside
    private final Set<String> insideGeofences = new HashSet<>();
    private LocationListener trackingListener;
    private Location lastLocation;

    private BackgroundGeolocation(Context context) {
        this.context = context;
    }

    public static synchronized BackgroundGeolocation getInstance(Context context) {
        if (instance == null) {
            instance = new BackgroundGeolocation(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized ExecutorService getThreadPool() {
        if (threadPool == null) {
            threadPool = Executors.newCachedThreadPool();
        }
        return threadPool;
    }

    public static synchronized LocationDAO getLocationDAO(Context context) {
        if (locationDAO == null) {
            locationDAO = new LocationDAO();
        }
        return locationDAO;
    }

    private boolean isLicensed() {
        if (AccessGuard.getInstance().isAllowed(context)) {
            return true;
        }
        TSLog.logger.warn(TSLog.warn(LICENSE_FAILURE));
        return false;
    }

    private void refuse(TSCallback callback) {
        mainHandler.post(() -> callback.onFailure(LICENSE_FAILURE));
    }

    private void fail(TSLocationCallback callback, int errorCode) {
        mainHandler.post(() -> callback.onError(errorCode));
    }

    public void ready(TSCallback callback) {
        if (!isLicensed()) {
            refuse(callback);
            return;
        }
        mainHandler.post(callback::onSuccess);
    }

    public void onLocation(TSLocationCallback callback) {
        locationListeners.add(callback);
    }

    public void onMotionChange(TSLocationCallback callback) {
        motionChangeListeners.add(callback);
    }

    public void onGeofence(TSGeofenceCallback callback) {
        geofenceListeners.add(callback);
    }

    // The stand-in makes no heartbeats: nothing needs them (the app's listener does nothing).
    public void onHeartbeat(TSHeartbeatCallback callback) {
    }

    public void removeListeners() {
        locationListeners.clear();
        motionChangeListeners.clear();
        geofenceListeners.clear();
    }

    public void start() {
        startTracking(1, null);
    }

    public void startGeofences() {
        // Unlike the SDK, whose geofences-only mode relies on the platform's geofence monitoring,
        // this stub asks for the same continuous updates as start. Mode 0 only withholds positions
        // from the onLocation listeners.
        startTracking(0, null);
    }

    /**
     * Starts location updates. Tracking mode 1 hands every position to the onLocation listeners, 0 only tells geofences.
     * A failure goes to callback, or to the onLocation listeners when there is no callback.
     * With a callback, the first position goes to it.
     */
    public void startTracking(int trackingMode, TSLocationCallback callback) {
        List<TSLocationCallback> failureCallbacks = callback != null ? Collections.singletonList(callback) : locationListeners;
        if (!isLicensed()) {
            for (TSLocationCallback failureCallback : failureCallbacks) {
                fail(failureCallback, TSLocationManager.LOCATION_ERROR_LICENSE);
            }
            return;
        }
        TSLocationManager locationManager = TSLocationManager.getInstance(context);
        TSConfig config = TSConfig.getInstance(context);
        synchronized (this) {
            if (trackingListener == null) {
                trackingListener = this::onTrackedLocation;
                try {
                    locationManager.requestUpdates(trackingListener, config.getLocationUpdateInterval(), config.getDistanceFilter());
                } catch (SecurityException e) {
                    TSLog.logger.error(TSLog.error(e.getMessage()), e);
                    locationManager.removeUpdates(trackingListener);
                    trackingListener = null;
                    for (TSLocationCallback failureCallback : failureCallbacks) {
                        fail(failureCallback, TSLocationManager.LOCATION_ERROR_DENIED);
                    }
                    return;
                }
            }
        }
        config.setTrackingMode(trackingMode);
        config.enabled = true;
        if (callback != null) {
            getCurrentPosition(new TSCurrentPositionRequest.Builder(context).setCallback(callback).build());
        }
    }

    public void stop() {
        synchronized (this) {
            if (trackingListener != null) {
                TSLocationManager.getInstance(context).removeUpdates(trackingListener);
                trackingListener = null;
            }
            insideGeofences.clear();
        }
        TSConfig.getInstance(context).enabled = false;
    }

    public void stop(TSCallback callback) {
        stop();
        mainHandler.post(callback::onSuccess);
    }

    public void changePace(boolean isMoving, TSCallback callback) {
        if (!isLicensed()) {
            refuse(callback);
            return;
        }
        TSConfig.getInstance(context).isMoving = isMoving;
        getCurrentPosition(new TSCurrentPositionRequest.Builder(context).setCallback(new TSLocationCallback() {
            @Override
            public void onLocation(TSLocation location) {
                for (TSLocationCallback listener : motionChangeListeners) {
                    listener.onLocation(location);
                }
                callback.onSuccess();
            }

            @Override
            public void onError(Integer errorCode) {
                callback.onFailure(String.valueOf(errorCode));
            }
        }).build());
    }

    public void getCurrentPosition(TSCurrentPositionRequest request) {
        TSLocationCallback callback = request.getCallback();
        if (!isLicensed()) {
            fail(callback, TSLocationManager.LOCATION_ERROR_LICENSE);
            return;
        }
        TSLocationManager locationManager = TSLocationManager.getInstance(context);
        try {
            // Any last-known position is delivered at once, however old; otherwise the first fresh
            // update is. The SDK instead gathers fresh samples according to the request's options,
            // and this stub reads none of those options but the callback and the persist flag.
            Location last = locationManager.getLastKnownLocation();
            if (last != null) {
                mainHandler.post(() -> deliver(request, last));
                return;
            }
            PositionRequest pending = new PositionRequest(request);
            locationManager.requestUpdates(pending, 0, 0);
            mainHandler.postDelayed(pending, POSITION_TIMEOUT_MS);
        } catch (SecurityException e) {
            TSLog.logger.error(TSLog.error(e.getMessage()), e);
            fail(callback, TSLocationManager.LOCATION_ERROR_DENIED);
        }
    }

    /** Waits for one position, or for the timeout (run). */
    private class PositionRequest implements LocationListener, Runnable {
        private final TSCurrentPositionRequest request;

        PositionRequest(TSCurrentPositionRequest request) {
            this.request = request;
        }

        @Override
        public void onLocationChanged(Location location) {
            mainHandler.removeCallbacks(this);
            TSLocationManager.getInstance(context).removeUpdates(this);
            deliver(request, location);
        }

        @Override
        public void run() {
            TSLocationManager.getInstance(context).removeUpdates(this);
            request.getCallback().onError(TSLocationManager.LOCATION_ERROR_TIMEOUT);
        }
    }

    private void deliver(TSCurrentPositionRequest request, Location location) {
        TSLocation tsLocation = record(location);
        if (request.getPersist()) {
            getLocationDAO(context).persist(tsLocation);
        }
        request.getCallback().onLocation(tsLocation);
        checkGeofences(tsLocation);
    }

    private void onTrackedLocation(Location location) {
        TSLocation tsLocation = record(location);
        if (TSConfig.getInstance(context).getTrackingMode() == 1) {
            for (TSLocationCallback listener : locationListeners) {
                listener.onLocation(tsLocation);
            }
        }
        checkGeofences(tsLocation);
    }

    // Adds the distance from the previous position to the odometer.
    private synchronized TSLocation record(Location location) {
        TSConfig config = TSConfig.getInstance(context);
        if (lastLocation != null) {
            config.odometer += lastLocation.distanceTo(location);
        }
        lastLocation = location;
        return new TSLocation(context, location, ActivityRecognitionService.getLastActivity());
    }

    /**
     * Only ENTER and EXIT arise here, with no DWELL or loitering delay as the SDK offers. A
     * transition is noticed only when a position arrives while tracking is enabled, not from
     * platform geofence monitoring.
     */
    private void checkGeofences(TSLocation tsLocation) {
        if (!TSConfig.getInstance(context).getEnabled()) {
            return;
        }
        Location location = tsLocation.getLocation();
        float[] distance = new float[1];
        for (TSGeofence geofence : GeofenceDAO.getInstance(context).all()) {
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), geofence.getLatitude(), geofence.getLongitude(), distance);
            boolean inside = distance[0] <= geofence.getRadius();
            String action;
            synchronized (this) {
                if (inside == insideGeofences.contains(geofence.getIdentifier())) {
                    continue;
                }
                if (inside) {
                    insideGeofences.add(geofence.getIdentifier());
                    action = geofence.getNotifyOnEntry() ? "ENTER" : null;
                } else {
                    insideGeofences.remove(geofence.getIdentifier());
                    action = geofence.getNotifyOnExit() ? "EXIT" : null;
                }
            }
            if (action != null) {
                GeofenceEvent event = new GeofenceEvent(geofence, tsLocation, action);
                for (TSGeofenceCallback listener : geofenceListeners) {
                    listener.onGeofence(event);
                }
            }
        }
    }

    public void addGeofence(TSGeofence geofence) {
        GeofenceDAO.getInstance(context).persist(geofence);
    }

    public void addGeofences(List<TSGeofence> geofences) {
        for (TSGeofence geofence : geofences) {
            addGeofence(geofence);
        }
    }

    public void addGeofences(List<TSGeofence> geofences, TSCallback callback) {
        addGeofences(geofences);
        mainHandler.post(callback::onSuccess);
    }

    public void removeGeofence(String identifier, TSCallback callback) {
        forgetGeofence(identifier);
        mainHandler.post(callback::onSuccess);
    }

    public synchronized void removeGeofences() {
        GeofenceDAO.getInstance(context).destroyAll();
        insideGeofences.clear();
    }

    // An empty list removes them all.
    public void removeGeofences(List<String> identifiers, TSCallback callback) {
        if (identifiers.isEmpty()) {
            removeGeofences();
        }
        for (String identifier : identifiers) {
            forgetGeofence(identifier);
        }
        mainHandler.post(callback::onSuccess);
    }

    private synchronized void forgetGeofence(String identifier) {
        GeofenceDAO.getInstance(context).destroy(identifier);
        insideGeofences.remove(identifier);
    }

    /** Hands the persisted records to the callback and removes them (no url is configured: nothing is uploaded). */
    public void sync(TSSyncCallback callback) {
        if (!isLicensed()) {
            mainHandler.post(() -> callback.onFailure(LICENSE_FAILURE));
            return;
        }
        List<LocationModel> records = getLocationDAO(context).removeAll();
        mainHandler.post(() -> callback.onSuccess(records));
    }

    // TSLog keeps no log of its own (it writes to android.util.Log): nothing to destroy.
    public void destroyLog(TSCallback callback) {
        mainHandler.post(callback::onSuccess);
    }
}
