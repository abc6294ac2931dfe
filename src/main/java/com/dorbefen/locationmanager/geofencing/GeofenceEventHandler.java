/*
 * Turns one geofencing event, handed to the constructor, into location records and bus events.
 * handleGeofenceEvent picks a debug sound and label by transition, logs the triggering ids, adds
 * battery, odometer and motion extras to the triggering location, and posts it once as a
 * TSLocation. Each triggering geofence found in the geofence store then gets its own TSLocation,
 * which persistLocation stores via a PersistEvent subscriber or the location DAO before its
 * GeofenceEvent is posted. Each persistLocation path schedules a stop of the taskId background
 * task, directly or from the sync callback; if no geofence reaches it, no stop is scheduled here.
 */
package com.dorbefen.locationmanager.geofencing;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.dorbefen.locationmanager.access.AccessGuard;
import com.dorbefen.locationmanager.adapter.BackgroundGeolocation;
import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.adapter.callback.TSSyncCallback;
import com.dorbefen.locationmanager.data.LocationModel;
import com.dorbefen.locationmanager.data.sqlite.GeofenceDAO;
import com.dorbefen.locationmanager.event.GeofenceEvent;
import com.dorbefen.locationmanager.event.PersistEvent;
import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.dorbefen.locationmanager.location.TSLocation;
import com.dorbefen.locationmanager.location.TSLocationManager;
import com.dorbefen.locationmanager.logger.TSLog;
import com.dorbefen.locationmanager.logger.TSMediaPlayer;
import com.dorbefen.locationmanager.service.ActivityRecognitionService;
import com.dorbefen.locationmanager.util.BackgroundTaskManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handler for geofencing event.
 */
public class GeofenceEventHandler {
    public static String TAG = com.dorbefen.tslocationmanager.Application.decodeString("");

    /**
     * Id of the background task that scheduleTaskStop ends; it must be set before
     * handleGeofenceEvent runs, because the delayed stop reads it.
     */
    private int taskId;
    private Context context;

    /**
     * All work happens inside the constructor, so the instance has no later use.
     */
    public GeofenceEventHandler(Context context, GeofencingEvent event, int taskId) {
        this.taskId = taskId;
        this.context = context;
        handleGeofenceEvent(event);
    }

    /**
     * Schedule a delayed-stop of the background task (with our taskId)
     */
    private void scheduleTaskStop(long delay) {
        // Posting to the main looper runs the stop on the main thread, whatever thread the event
        // arrived on; delay is in milliseconds, so 1000 waits one second. Each call posts its own
        // stop, so an event with two persisted geofences stops the same taskId twice.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                TSLog.logger.debug(TAG + com.dorbefen.tslocationmanager.Application.decodeString(""));
                BackgroundTaskManager.getInstance().stopBackgroundTask(context, taskId);
            }
        }, delay);
    }

    private void addBatteryExtras(Location location) {
        Bundle extras = location.getExtras();
        TSConfig config = TSConfig.getInstance(context);

        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString(com.dorbefen.tslocationmanager.Application.decodeString(""), com.dorbefen.tslocationmanager.Application.decodeString(""));

        float odometer = config.getOdometer();
        extras.putFloat(com.dorbefen.tslocationmanager.Application.decodeString(""), odometer);

        // A null receiver makes registerReceiver return the current sticky intent for the filter
        // without registering anything; a null result leaves the battery extras out.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(com.dorbefen.tslocationmanager.Application.decodeString("")));
        if (batteryIntent != null) {
            int level = batteryIntent.getIntExtra(com.dorbefen.tslocationmanager.Application.decodeString(""), -1);
            int scale = batteryIntent.getIntExtra(com.dorbefen.tslocationmanager.Application.decodeString(""), -1);
            // The float cast keeps the fraction: level 45 over scale 100 gives 0.45, where integer
            // division would give 0.
            float batteryLevel = level / (float) scale;
            extras.putFloat(com.dorbefen.tslocationmanager.Application.decodeString(""), batteryLevel);

            int status = batteryIntent.getIntExtra(com.dorbefen.tslocationmanager.Application.decodeString(""), -1);
            // Both the charging and the full status count as charging.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;

            extras.putBoolean(com.dorbefen.tslocationmanager.Application.decodeString(""), isCharging);
        }
        // Writing the bundle back is what attaches a newly created bundle; handleGeofenceEvent
        // later reads the extras and relies on them being present.
        location.setExtras(extras);
    }

    private void handleGeofenceEvent(GeofencingEvent geofencingEvent) {
        String action = com.dorbefen.tslocationmanager.Application.decodeString("");
        String debugSound;

        switch (geofencingEvent.getGeofenceTransition()) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                debugSound = com.dorbefen.tslocationmanager.Application.decodeString("");
                action = com.dorbefen.tslocationmanager.Application.decodeString("");
                break;
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                debugSound = com.dorbefen.tslocationmanager.Application.decodeString("");
                action = com.dorbefen.tslocationmanager.Application.decodeString("");
                break;
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                debugSound = com.dorbefen.tslocationmanager.Application.decodeString("");
                action = com.dorbefen.tslocationmanager.Application.decodeString("");
                break;
            // Any other transition plays an empty debug sound and keeps the initial action label.
            default:
                debugSound = "";
                break;
        }

        TSMediaPlayer.getInstance().debug(context, debugSound);

        StringBuilder sb = new StringBuilder()
                .append(TSLog.header(com.dorbefen.tslocationmanager.Application.decodeString("") + action));

        // One boxed log row per triggering request id; they are logged together as one info entry.
        for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
            sb.append(TSLog.boxRow(geofence.getRequestId()));
        }

        sb.append(com.dorbefen.tslocationmanager.Application.decodeString(""));
        TSLog.logger.info(sb.toString());

        // This Location is mutated below and reused for the posted TSLocation and for every
        // per-geofence TSLocation.
        Location geofenceLocation = geofencingEvent.getTriggeringLocation();

        addBatteryExtras(geofenceLocation);

        TSConfig config           = TSConfig.getInstance(context);
        GeofenceDAO geofenceDAO   = GeofenceDAO.getInstance(context);

        TSLocationManager locationManager  = TSLocationManager.getInstance(context);

        // Not null here, because addBatteryExtras always attaches a bundle.
        Bundle extras = geofenceLocation.getExtras();

        boolean isMoving = config.getIsMoving();
        extras.putBoolean(com.dorbefen.tslocationmanager.Application.decodeString(""), isMoving);

        float odometer = config.getOdometer();
        extras.putFloat(com.dorbefen.tslocationmanager.Application.decodeString(""), odometer);

        // Only this TSLocation carries the current location provider; the per-geofence ones in the
        // loop do not.
        TSLocation orgLocation = new TSLocation(
                context,
                geofenceLocation,
                ActivityRecognitionService.getLastActivity(),
                locationManager.getCurrentLocationProvider()
        );

        // Posted once per event, before any geofence lookup, so it reaches subscribers even when
        // no geofence is known or persisted.
        EventBus.getDefault().post(orgLocation);

        for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
            // If maxRecordsToPersist is 0, don't further process geofences.
            if (config.getMaxRecordsToPersist() == 0) { continue; }

            // A request id with no stored geofence is logged and skipped, so it gets no event and
            // no task stop.
            TSGeofence tsGeofence = geofenceDAO.find(geofence.getRequestId());

            if (tsGeofence == null) {
                TSLog.logger.error(com.dorbefen.tslocationmanager.Application.decodeString("") + geofence.getRequestId());
                continue;
            }

            TSLocation location = new TSLocation(context, geofenceLocation, ActivityRecognitionService.getLastActivity());

            GeofenceEvent event = new GeofenceEvent(geofencingEvent, tsGeofence, location);
            // The location is persisted before the GeofenceEvent is posted.
            persistLocation(event.getLocation());

            EventBus.getDefault().post(event);
        }
    }

    /**
     * Persists a geofence event's location, either through a PersistEvent subscriber or the location database.
     */
    private void persistLocation(TSLocation location) {
        // Gates run in order: the config's per-location check, then a PersistEvent subscriber if
        // one is registered, then the persistence settings, then the DAO write. A subscriber takes
        // precedence over the settings check.
        TSConfig config = TSConfig.getInstance(context);
        if (!config.shouldPersist(location)) {
            scheduleTaskStop(1000);
            return;
        }
        // Broadcast a PersistEvent that can be handled inside app context.
        if (EventBus.getDefault().hasSubscriberForEvent(PersistEvent.class)) {
             // The location goes to the subscriber only if the access guard allows it; either way
             // the method falls through to the final stop.
             if (AccessGuard.getInstance().isAllowed(context)) {
                 EventBus.getDefault().post(new PersistEvent(context, location, config.getParams()));
             } else {
                 TSLog.logger.warn(TSLog.warn(com.dorbefen.tslocationmanager.Application.decodeString("")));
             }
        } else if (config.getMaxDaysToPersist() == 0 || !config.getPersist()) {
            // Persistence disabled.
            scheduleTaskStop(1000);
            return;
        } else if (BackgroundGeolocation.getLocationDAO(context).persist(location)) {
            TSConfig instance = TSConfig.getInstance(context);
            // With auto-sync on, the task stop moves to the sync callbacks, success or failure, so
            // the task stays alive until the sync reports back.
            if (instance.getAutoSync()) {
                // Attempt to sync it out
                BackgroundGeolocation.getInstance(context).sync(new TSSyncCallback() {
                    @Override
                    public void onSuccess(List<LocationModel> list) {
                        scheduleTaskStop(1000);
                    }
                    @Override
                    public void onFailure(String error) {
                        scheduleTaskStop(1000);
                    }
                });
                // Returning here keeps the final stop from ending the task while the sync is still
                // running.
                return;
            }
        } else {
            // A failed write is logged together with the location, then falls through to the final
            // stop.
            TSLog.logger.error(TSLog.error(com.dorbefen.tslocationmanager.Application.decodeString("") + location));
        }

        // Stop the background task after a short delay.
        scheduleTaskStop(1000);
    }
}
