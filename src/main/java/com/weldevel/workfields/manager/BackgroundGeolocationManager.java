/*
 * Connects the device's background location service to work records stored in Realm. Fixes arrive
 * either from the service's location listener that initGps registers or from one-off
 * getCurrentPosition requests. Each goes through registerLocation, which stores a DeviceLocation,
 * makes it the last known location and may broadcast it as a mutation. The tracking interval comes
 * from the shortest gps_tracking_interval among the logged worker (when geofencing is on) and the
 * workers of this device's ongoing workdones, and ensureGps uses it to start, stop or retune the
 * service. Geofences around the logged worker's workobjects raise notifications and can start or
 * stop workdones tied to a current roster or plan item. initGps must run first, because it sets up
 * the config and listeners before calling ready.
 */
package com.weldevel.workfields.manager;

import android.content.Context;
import android.content.Intent;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Device;
import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.core.model.Workobject;
import com.weldevel.workfields.MainActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.classes.OnDeviceLocationAction;
import com.weldevel.workfields.event.OngoingWorkdoneChangedEvent;
import com.weldevel.workfields.repository.WorkobjectRepository;
import com.dorbefen.locationmanager.adapter.BackgroundGeolocation;
import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.adapter.callback.TSCallback;
import com.dorbefen.locationmanager.adapter.callback.TSGeofenceCallback;
import com.dorbefen.locationmanager.adapter.callback.TSHeartbeatCallback;
import com.dorbefen.locationmanager.adapter.callback.TSLocationCallback;
import com.dorbefen.locationmanager.config.TSNotification;
import com.dorbefen.locationmanager.event.GeofenceEvent;
import com.dorbefen.locationmanager.event.HeartbeatEvent;
import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.dorbefen.locationmanager.location.TSCurrentPositionRequest;
import com.dorbefen.locationmanager.location.TSLocation;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created single instance; it keeps no state of its own, since everything it reads or
 * writes lives in Realm, the session and system managers, or the location library's config.
 */
public class BackgroundGeolocationManager {
    public static String TAG = "BackgroundGeolocationManager";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static BackgroundGeolocationManager instance = null;

    private BackgroundGeolocationManager() {
    }

    public static BackgroundGeolocationManager getInstance() {
        if (instance == null) {
            instance = new BackgroundGeolocationManager();
        }
        return instance;
    }

    /**
     * startStop selects which workdone fields get the fix: 1 fills the start fields, 2 the stop
     * fields and 3 both. Any other value still stores the fix and broadcasts a diff, but sets no
     * workdone field. The work happens later in the callback, so the method returns before the
     * workdone changes.
     */
    public void requestLastLocationValues(final Workdone workdone, int startStop) {
        boolean startvalues = false;
        boolean stopvalues = false;
        if (startStop == 1 || startStop == 3) {
            startvalues = true;
        }
        if (startStop == 2 || startStop == 3) {
            stopvalues = true;
        }
        // Copied into final locals so the anonymous callback below can capture them.
        final boolean mapAsStartValues = startvalues;
        final boolean mapAsStopValues = stopvalues;

        // Requests one current position with setPersist(false) and three samples; the result
        // arrives only through the callback.
        BackgroundGeolocation.getInstance(WeldevelApp.getContext()).getCurrentPosition(new TSCurrentPositionRequest.Builder(WeldevelApp.getContext())
                .setPersist(false)
                .setSamples(3)
                .setCallback(new TSLocationCallback() {
                    @Override
                    public void onLocation(TSLocation location) {
                        LogHelper.d(TAG, "TSCurrentPositionRequest, TSLocationCallback, onLocation .. ");
                        // checkInterval is false, so this fix is saved even if the tracking
                        // interval has not passed; a fix whose UUID is already stored returns the
                        // existing row instead.
                        DeviceLocation dl = registerLocation(location, false);
                        if (dl != null) {
                            // The diff captures the workdone before the writes and gets its after
                            // state once the commit is done; building it after the writes would
                            // leave nothing to compare.
                            final JsonDiff diff = new JsonDiff(workdone, "Workdone");
                            Realm realm = WeldevelApp.getRealm();
                            // Realm allows changes to managed objects only inside a write
                            // transaction, so the field updates are wrapped between begin and
                            // commit.
                            realm.beginTransaction();
                            if (mapAsStartValues) {
                                workdone.realmSet$start_device_odometer(dl.realmGet$odometer());
                                workdone.realmSet$start_latitude(dl.realmGet$latitude());
                                workdone.realmSet$start_longitude(dl.realmGet$longitude());
                            }
                            if (mapAsStopValues) {
                                workdone.realmSet$stop_device_odometer(dl.realmGet$odometer());
                                workdone.realmSet$stop_latitude(dl.realmGet$latitude());
                                workdone.realmSet$stop_longitude(dl.realmGet$longitude());
                            }
                            realm.commitTransaction();
                            diff.setObjectAfter(workdone);
                            // The mutation is broadcast on behalf of the workdone's own worker,
                            // not the logged worker.
                            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diff, workdone.realmGet$worker());
                        }
                    }

                    @Override
                    public void onError(Integer error) {

                    }
                })
                .build());
    }

    /**
     * Same one-off request, but the caller is told the outcome: success gets the stored
     * DeviceLocation and failure is called on a location error.
     */
    public void updateLastPosition(final OnDeviceLocationAction onDeviceLocationAction) {
        LogHelper.d(TAG, "updateLastPosition ...");
        BackgroundGeolocation.getInstance(WeldevelApp.getContext()).getCurrentPosition(new TSCurrentPositionRequest.Builder(WeldevelApp.getContext())
                .setPersist(false)
                .setSamples(3)
                .setCallback(new TSLocationCallback() {
                    @Override
                    public void onLocation(TSLocation location) {
                        LogHelper.d(TAG, "TSCurrentPositionRequest, TSLocationCallback, onLocation .. ");
                        DeviceLocation dl = registerLocation(location, false);
                        onDeviceLocationAction.success(dl);
                    }

                    @Override
                    public void onError(Integer error) {
                        LogHelper.d(TAG, "updateLastPosition .. onError = " + error);
                        onDeviceLocationAction.failure();
                    }
                })
                .build());
    }

    /**
     * Fire-and-forget variant that only stores the fix; errors are logged and nothing is reported
     * back.
     */
    public void updateLastPosition() {
        LogHelper.d(TAG, "updateLastPosition ...");
        BackgroundGeolocation.getInstance(WeldevelApp.getContext()).getCurrentPosition(new TSCurrentPositionRequest.Builder(WeldevelApp.getContext())
                .setPersist(false)
                .setSamples(3)
                .setCallback(new TSLocationCallback() {
                    @Override
                    public void onLocation(TSLocation location) {
                        LogHelper.d(TAG, "TSCurrentPositionRequest, TSLocationCallback, onLocation .. ");
                        registerLocation(location, false);
                    }

                    @Override
                    public void onError(Integer error) {
                        LogHelper.d(TAG, "updateLastPosition .. onError = " + error);
                    }
                })
                .build());
    }

    /**
     * Reads the location that registerLocation last stored through setLastLocation; it can be null
     * before the first fix, which the interval check below allows for.
     */
    public DeviceLocation getLastRegisteredLocation() {
        return DeviceAndSystemManager.getInstance().getSystemProperties().realmGet$lastLocation();
    }

    /**
     * Entry point used by the service's location listener, so it applies the tracking-interval
     * check.
     */
    public DeviceLocation registerLocation(TSLocation location) {
        return registerLocation(location, true);
    }

    /**
     * Deduplicates by the library's location UUID. A UUID already stored returns its row
     * unchanged, with no write and no broadcast. Every call counts as an update attempt, even when
     * the fix is rejected or is a duplicate. It returns null only when the interval check rejects
     * the fix.
     */
    public DeviceLocation registerLocation(TSLocation location, boolean checkInterval) {
        TSConfig config = TSConfig.getInstance(WeldevelApp.getContext());
        Realm realm = WeldevelApp.getRealm();
        DeviceLocation deviceLocation = realm.where(DeviceLocation.class).equalTo("uuid", location.getUUID()).findFirst();
        DeviceAndSystemManager.getInstance().registerLocationUpdateAttempt();

        if (deviceLocation == null) {
            // Converts the fix time from milliseconds to whole seconds, e.g. 1234567 ms becomes
            // 1234 s, to match gps_timestamp.
            int currentTimestam = (int) (location.getLocation().getTime() / 1000);

            if (checkInterval) {
                int gps_interval_in_minutes = getLowestGpsIntervalInMinutesForOngoingWorks();
                // An interval of 0 means geofencing is off and no ongoing workdone's worker has a
                // positive interval, so no fix is kept.
                if (gps_interval_in_minutes < 1) {
                    LogHelper.d(TAG, "registerLocation, nothing to save, lowest < 1");
                    return null;
                }

                // skip locations that arrive before the tracking interval has passed
                DeviceLocation lastDeviceLocation = getLastRegisteredLocation();
                int threshold = 0;
                if (lastDeviceLocation != null) {
                    // Example: a 5 minute interval, last fix at 10000 s and a new fix at 10200 s
                    // give 10200 - 300 - 10000 = -100, so the fix is rejected; a new fix at 10300
                    // s gives 0 and is saved. With no previous location the threshold stays 0, so
                    // the first fix is always saved.
                    threshold = currentTimestam - (gps_interval_in_minutes * 60) - lastDeviceLocation.realmGet$gps_timestamp();
                    LogHelper.d(TAG, "registerLocation, currentLocationTimestam= " + currentTimestam + "lastDeviceLocation.gps_timestamp= " + lastDeviceLocation.realmGet$gps_timestamp());
                }
                if (threshold < 0) {
                    LogHelper.d(TAG, "registerLocation, nothing to save, threshold = " + threshold + ",  ");
                    return null;
                } else {
                    LogHelper.d(TAG, "registerLocation, start save, threshold = " + threshold);
                }
            } else {
                LogHelper.d(TAG, "Location, not using interval ...");
            }
            realm.beginTransaction();
            // The library's UUID is the object's key, so repeated deliveries of the same fix map
            // to the row that the lookup above finds.
            deviceLocation = realm.createObject(DeviceLocation.class, location.getUUID());
            deviceLocation.realmSet$device_uuid(DeviceAndSystemManager.getInstance().getDeviceUUID());
            deviceLocation.realmSet$gps_timestamp((int) (location.getLocation().getTime() / 1000));
            deviceLocation.realmSet$latitude(location.getLocation().getLatitude());
            deviceLocation.realmSet$longitude(location.getLocation().getLongitude());
            deviceLocation.realmSet$accuracy(location.getLocation().getAccuracy());
            deviceLocation.realmSet$speed(location.getLocation().getSpeed());
            deviceLocation.realmSet$altitude(location.getLocation().getAltitude());
            // The odometer is read from the library config when the fix is saved, not from the fix
            // itself.
            deviceLocation.realmSet$odometer(config.getOdometer().floatValue());
            realm.commitTransaction();
            // After the commit this row becomes the last location, which the next interval check
            // measures against.
            DeviceAndSystemManager.getInstance().setLastLocation(deviceLocation);
            // The diff has no before object, so it describes a newly created DeviceLocation.
            JsonDiff diff = new JsonDiff("DeviceLocation");
            diff.setObjectAfter(deviceLocation);
            // The fix is broadcast only when a GPS-measurable ongoing workdone with a worker
            // exists, and it goes out under that worker; otherwise it stays local.
            Workdone firstMeasurable = WorkdoneManager.getInstance().getFirstGpsMeasurableOngoing();
            if (firstMeasurable != null) {
                if (firstMeasurable.realmGet$worker() != null) {
                    LogHelper.d(TAG, "firstMeasurable.worker fullname = " + firstMeasurable.realmGet$worker().getFullname());
                    MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diff, firstMeasurable.realmGet$worker());
                }
            }
        }
        // Runs both for a new row and for an already stored one.
        LogHelper.d(TAG, "deviceLocation.device_uuid=" + deviceLocation.realmGet$device_uuid() + ", odometer=" + deviceLocation.realmGet$odometer());
        return deviceLocation;
    }

    /**
     * Geofencing counts as on when either the ask flag or the scheduled start/stop flag is set;
     * without worker properties it is off.
     */
    public boolean isGeofencingEnabled() {
        WorkerProperties workerProperties = SessionManager.getInstance().getLoggedWorkerProperties();
        if (workerProperties != null) {
            if (workerProperties.realmGet$geofencing_ask() || workerProperties.realmGet$geofencing_schedule_start_stop()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads only the scheduled start/stop flag, which gates automatic start and stop in
     * handleGeofenceEvent.
     */
    public boolean isGeofenceAutostartEnabled() {
        return SessionManager.getInstance().getLoggedWorkerProperties().realmGet$geofencing_schedule_start_stop();
    }

    /**
     * Reads only the ask flag, which gates the enter/exit notifications in handleGeofenceEvent.
     */
    public boolean isGeofenceEnterMessagingEnabled() {
        return SessionManager.getInstance().getLoggedWorkerProperties().realmGet$geofencing_ask();
    }

    /**
     * Returns minutes, with 0 meaning no tracking. Example: geofencing on, logged worker at 10 and
     * ongoing workdones whose workers have 5 and 0 give 5. Geofencing off with nothing ongoing
     * gives 0. With geofencing on but no logged worker, the start value is 15.
     */
    public int getLowestGpsIntervalInMinutesForOngoingWorks() {
        int returnValue = 0;
        if (isGeofencingEnabled()) {
            returnValue = 15;
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            if (worker != null) {
                returnValue = worker.realmGet$gps_tracking_interval();
            }
        }

        Realm realm = WeldevelApp.getRealm();
        Device device = DeviceAndSystemManager.getInstance().getDevice();
        // Ongoing means a workdone recorded for this device with stop_timestamp still 0.
        RealmResults<Workdone> results = realm.where(Workdone.class).equalTo("device_uuid", device.realmGet$uuid()).equalTo("stop_timestamp", 0).findAll();
        LogHelper.d(TAG, "ongoing results.size()=" + results.size());
        for (Workdone workdone : results) {
            if (workdone.realmGet$worker() != null && workdone.realmGet$worker().realmGet$gps_tracking_interval() > 0) {

                // A value of 0 means no interval has been chosen yet, so the first positive
                // interval is taken without comparing; after that only a smaller one replaces it.
                if (returnValue == 0) {
                    returnValue = workdone.realmGet$worker().realmGet$gps_tracking_interval();
                } else if (workdone.realmGet$worker().realmGet$gps_tracking_interval() < returnValue) {
                    returnValue = workdone.realmGet$worker().realmGet$gps_tracking_interval();
                }
            }
        }
        return returnValue;
    }

    /**
     * Uses the same ongoing query as above and returns true when at least one workdone matches.
     */
    public boolean deviceHasOngoingWorks() {
        Realm realm = WeldevelApp.getRealm();
        Device device = DeviceAndSystemManager.getInstance().getDevice();
        RealmResults<Workdone> results = realm.where(Workdone.class).equalTo("device_uuid", device.realmGet$uuid()).equalTo("stop_timestamp", 0).findAll();

        if (results != null && results.size() > 0) {
            return true;
        } else return false;

    }


    public void ensureGeofence(Workobject workobject) {
    }

    /**
     * A coordinate of exactly 0.0 in either axis counts as having no position, so no geofence is
     * built. The identifier is the workobject UUID, which handleGeofenceEvent uses to look the
     * workobject up again. The fence has a 100 m radius and reports both entry and exit.
     */
    public TSGeofence createGeofence(Workobject workobject) {
        if (workobject.realmGet$pos_lat() == 0.0 || workobject.realmGet$pos_lng() == 0.0) {
            return null;
        }
        return new TSGeofence.Builder().setIdentifier(workobject.realmGet$uuid())
                .setLatitude(workobject.realmGet$pos_lat())
                .setLongitude(workobject.realmGet$pos_lng())
                .setRadius(100)
                .setNotifyOnEntry(true)
                .setNotifyOnExit(true)
                .build();
    }

    /**
     * Uses the shared library instance; see the overload for what happens.
     */
    public void initGeofences() {
        BackgroundGeolocation bgGeo = BackgroundGeolocation.getInstance(WeldevelApp.getContext());
        initGeofences(bgGeo);
    }

    /**
     * Removes every geofence before adding, so repeated calls replace the set instead of
     * duplicating it. Geofence mode is started even when no worker is logged in or no workobject
     * has a position.
     */
    public void initGeofences(BackgroundGeolocation bgGeo) {
        LogHelper.d(TAG, "initGeofences() called");
        bgGeo.removeGeofences();
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        if (worker != null) {
            WorkobjectRepository workobjectRepository = new WorkobjectRepository(worker);
            List<Workobject> results = workobjectRepository.getList();
            List<TSGeofence> geofences = new ArrayList<TSGeofence>();
            for (Workobject workobject : results) {
                TSGeofence ngeofence = createGeofence(workobject);
                if (ngeofence != null) {
                    geofences.add(ngeofence);
                }
            }
            if (geofences.size() > 0) {
                LogHelper.d(TAG, "geofences.size()=" + geofences.size());
                bgGeo.addGeofences(geofences);
            }
        }
        bgGeo.startGeofences();
    }

    /**
     * Ignores events whose geofence does not map to one of the logged worker's workobjects.
     * Otherwise it may notify and may start or stop a workdone.
     */
    public void handleGeofenceEvent(GeofenceEvent geofenceEvent) {
        geofenceEvent.getLocation().getLocation();
        TSGeofence tsGeofence = geofenceEvent.getGeofence();
        geofenceEvent.getGeofencingEvent();

        LogHelper.d(TAG, "GeofenceEvent json = " + geofenceEvent.toJson().toString());
        // The identifier is the workobject UUID assigned in createGeofence.
        String identifier = tsGeofence.getIdentifier();

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        Workobject workobject = new WorkobjectRepository(worker).getByUuid(identifier);
        if (worker == null || workobject == null) {
            return;
        }


        JSONObject geofenceEventJson = geofenceEvent.toJson();
        try {

            // The action is read from the event's JSON form and compared to "ENTER" and "EXIT".
            if (geofenceEventJson.has("action")) {
                String action = geofenceEventJson.getString("action");
                LogHelper.d(TAG, "GeofenceEvent action = " + action + ", identifier uuid=" + identifier);
                //give notification
                if (isGeofenceEnterMessagingEnabled()) {
                    // The enter notification carries the workobject UUID and direction as extras,
                    // and the flags bring an existing MainActivity to the front instead of
                    // stacking a new one.
                    if (action.equals("ENTER")) {
                        Context context = WeldevelApp.getContext();
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("geofencing", identifier);
                        intent.putExtra("geofencing_direction", action);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        WeldevelNotificationManager.getInstance().sendNotification(WeldevelApp.getContext().getString(R.string.geofencing_enter), workobject.getDisplayName(), 8, intent);
                    } else {
                        // Any action other than ENTER gets the exit notification, which has no
                        // intent attached.
                        WeldevelNotificationManager.getInstance().sendNotification(WeldevelApp.getContext().getString(R.string.geofencing_exit), workobject.getDisplayName(), 9);
                    }
                }

                // Autostart functionality
                if (isGeofenceAutostartEnabled()) {
                    // The ongoing workdone is fetched once here and used by both the enter and
                    // exit branches.
                    Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
                    int current_timestamp = TimeUtils.getCurrentTimestamp();

                    // Finds a roster item that is not deleted, belongs to this worker and this
                    // workobject, and whose from..to window contains now; if several overlap, the
                    // one that started last wins. The plan item query below does the same with the
                    // planned times.
                    Rosteritem rosteritem = WeldevelApp.getRealm().where(Rosteritem.class).greaterThanOrEqualTo("to_timestamp", current_timestamp).lessThanOrEqualTo("from_timestamp", current_timestamp).equalTo("is_deleted", false).equalTo("worker.uuid", worker.realmGet$uuid()).equalTo("workobject.uuid", identifier).sort("from_timestamp", Sort.DESCENDING).findFirst();
                    Planitem planitem = WeldevelApp.getRealm().where(Planitem.class).greaterThanOrEqualTo("planned_stop_timestamp", current_timestamp).lessThanOrEqualTo("planned_start_timestamp", current_timestamp).equalTo("is_deleted", false).equalTo("worker.uuid", worker.realmGet$uuid()).equalTo("workobject.uuid", identifier).sort("planned_start_timestamp", Sort.DESCENDING).findFirst();

                    // Automatic handling runs only while a current roster or plan item exists for
                    // this workobject, and a roster item is preferred over a plan item.
                    if (rosteritem != null || planitem != null) {
                        String actualTodoitemUuid = null;
                        if (rosteritem != null) {
                            actualTodoitemUuid = rosteritem.realmGet$uuid();
                        } else if (planitem != null) {
                            actualTodoitemUuid = planitem.realmGet$uuid();
                        }
                        LogHelper.d(TAG, "actualTodoitemUuid = " + actualTodoitemUuid);
                        // The match ignores stop state, so once any workdone exists for this item,
                        // entering again does not start another.
                        Workdone workdone = WeldevelApp.getRealm().where(Workdone.class).equalTo("started_from_uuid", actualTodoitemUuid).findFirst(); // Workdone started from the current todo item

                        if (action.equals("ENTER")) {

                            // Starts only when nothing at all is ongoing on this device and this
                            // item has no workdone yet.
                            if (ongoing == null && workdone == null) { // nothing ongoing and nothing started from this todo item yet
                                workdone = null;
                                HashMap<String, Object> additionalfields = new HashMap<String, Object>();
                                // The description tag marks the workdone as started by the
                                // geofence.
                                additionalfields.put("description_extended", "#geofence-start");
                                if (rosteritem != null) {
                                    workdone = WorkdoneManager.getInstance().startWorkdone(worker, rosteritem, additionalfields);
                                } else if (planitem != null) {
                                    workdone = WorkdoneManager.getInstance().startWorkdone(worker, planitem, additionalfields);
                                }

                                if (workdone != null) {
                                    LogHelper.d(TAG, "automatic start succeeded");
                                    WeldevelNotificationManager.getInstance().sendNotification("Log info", "automatic start succeeded", 11);
                                    // The event carries the new workdone's UUID so listeners can
                                    // refresh.
                                    EventBus.getDefault().post(new OngoingWorkdoneChangedEvent(workdone.realmGet$uuid()));
                                } else {
                                    LogHelper.d(TAG, "automatic start failed");
                                    WeldevelNotificationManager.getInstance().sendNotification("Log info", "automatic start failed", 12);
                                }
                            }
                        } else if (action.equals("EXIT")) {
                            if (ongoing != null && ongoing.realmGet$started_from_uuid() != null) {
                                if (ongoing.realmGet$workobject() != null) {
                                    if (ongoing.realmGet$workobject().realmGet$uuid().equals(identifier)) {
                                        HashMap<String, Object> additionalfields = new HashMap<String, Object>();
                                        additionalfields.put("description_extended", "#geofence-stop");
                                        WorkdoneManager.getInstance().stopWorkdone(ongoing, additionalfields);
                                        EventBus.getDefault().post(new OngoingWorkdoneChangedEvent(ongoing.realmGet$uuid()));
                                    }
                                }
                            }


                        }
                    }
                }
                // --- / Autostart functionality
            }

        } catch (JSONException e) {
        }
    }

    // returns tracking interval in milliseconds
    public long getLocationUpdateInterval() {
        // Capped at 5 minutes: 10 minutes gives 300000 ms, 3 gives 180000 ms, and 0 gives 0, which
        // ensureGps treats as stop.
        long locationUpdateInterval = getLowestGpsIntervalInMinutesForOngoingWorks();
        LogHelper.d(TAG, "tracking_interval = " + locationUpdateInterval);

        if (locationUpdateInterval > 5) {
            return 5 * 60 * 1000;
        } else {
            return locationUpdateInterval * 60 * 1000;
        }
    }

    /**
     * Brings the running service in line with the computed interval. An interval of 0 stops a
     * running service. Otherwise the interval is written only when it changed, and a stopped
     * service is started.
     */
    public void ensureGps() {
        LogHelper.d("TAG", "ensureGps() called");
        TSConfig config = TSConfig.getInstance(WeldevelApp.getContext());
        BackgroundGeolocation bgGeo = BackgroundGeolocation.getInstance(WeldevelApp.getContext());
        LogHelper.d(TAG, "ensureGps(), config.getEnabled()=" + config.getEnabled());
        LogHelper.d(TAG, "ensureGps(), config.getEnabled()=" + config.getEnabled());
        LogHelper.d(TAG, "ensureGps(), config.getLocationUpdateInterval()=" + config.getLocationUpdateInterval());
        long newInterval = getLocationUpdateInterval();
        // With nothing to track, the config is left unchanged and the service is stopped if it is
        // running.
        if (newInterval == 0) {
            if (config.getEnabled()) {
                bgGeo.stop();
                return;
            } else {
                return;
            }
        }

        if (config.getLocationUpdateInterval() != newInterval) {
            // The interval is committed only when it differs, so repeated calls do not rewrite the
            // config.
            config.updateWithBuilder().setLocationUpdateInterval(newInterval).commit();
            LogHelper.d(TAG, "ensureGps(), interval updated!");
            LogHelper.d(TAG, "ensureGps(), heartbeat interval = " + config.getHeartbeatInterval());
        }

        // The service is started only when it is not already enabled, so a running service keeps
        // going.
        if (!config.getEnabled()) {
            bgGeo.start();
            LogHelper.d(TAG, "ensureGps(), bgGeo.start() called");
        }
    }

    /**
     * Only logs the current roster and plan items of the logged worker across all workobjects;
     * nothing is stored or returned.
     */
    public void showPlanAndRoster() {
        int current_timestamp = TimeUtils.getCurrentTimestamp();
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        Rosteritem rosteritem = WeldevelApp.getRealm().where(Rosteritem.class).greaterThanOrEqualTo("to_timestamp", current_timestamp).lessThanOrEqualTo("from_timestamp", current_timestamp).equalTo("is_deleted", false).equalTo("worker.uuid", worker.realmGet$uuid()).sort("from_timestamp", Sort.DESCENDING).findFirst();
        Planitem planitem = WeldevelApp.getRealm().where(Planitem.class).greaterThanOrEqualTo("planned_stop_timestamp", current_timestamp).lessThanOrEqualTo("planned_start_timestamp", current_timestamp).equalTo("is_deleted", false).equalTo("worker.uuid", worker.realmGet$uuid()).sort("planned_start_timestamp", Sort.DESCENDING).findFirst();
        LogHelper.d(TAG, "todo element planitem =" + planitem);
        LogHelper.d(TAG, "todo element  rosteritem =" + rosteritem);
    }

    /**
     * Sets up the service from scratch: it clears listeners, writes the config, registers the
     * location, motion, geofence and heartbeat handlers, loads geofences and finally calls ready.
     * Removing the listeners first keeps repeated calls from stacking duplicate callbacks.
     */
    public void initGps() {
        LogHelper.d(TAG, "initGps() called ");
        final BackgroundGeolocation bgGeo = BackgroundGeolocation.getInstance(WeldevelApp.getContext());
        final TSConfig config = TSConfig.getInstance(WeldevelApp.getContext());
        bgGeo.removeListeners();
        LogHelper.d(TAG, "bgGeo.removeListeners() called");
        // 15 minutes is 900000 ms; the config below starts with this interval, and ensureGps
        // replaces it once ready succeeds.
        long locationUpdateInterval = 15 * 60 * 1000;
        LogHelper.d(TAG, "locationUpdateInterval=" + locationUpdateInterval);

        // The persistent notification text depends on whether geofencing is on.
        TSNotification notification = new TSNotification();
        if (isGeofencingEnabled()) {
            notification.setTitle(WeldevelApp.getContext().getString(R.string.geofencing_active) + "!");
            notification.setText(WeldevelApp.getContext().getString(R.string.helps_identify_workobjects));
        } else {
            notification.setTitle(WeldevelApp.getContext().getString(R.string.gps_active) + "!");
            notification.setText(WeldevelApp.getContext().getString(R.string.location_service_activated));
        }


        boolean fg_service = false;
        // Usage pattern 3 runs without a foreground service; every other value uses one.
        if (DeviceAndSystemManager.getInstance().getDeviceUsagePattern() == 3) {
            fg_service = false;
        } else {
            fg_service = true;
        }

        LogHelper.d(TAG, "fgService=" + fg_service);
        // Starts with a 15 minute interval and a distance filter of 0, keeps running after the app
        // is terminated and starts on boot, with high-accuracy geofencing and the notification
        // above.
        config.updateWithBuilder()
                .setDebug(false)
                .setLogLevel(5)
                .setDesiredAccuracy(100)
                .setDistanceFilter(0)
                .setLocationUpdateInterval(15 * 60 * 1000)
                .setAllowIdenticalLocations(false)
                .setStopTimeout(1)
                .setHeartbeatInterval(61)
                .setStopOnTerminate(false)
                .setForegroundService(fg_service)
                .setStartOnBoot(true)
                .setGeofenceProximityRadius(1000)
                .setGeofenceModeHighAccuracy(true)
                .setNotification(notification)
                .commit();

        // Service fixes pass through registerLocation with the interval check, so fixes that
        // arrive before the interval has passed are dropped.
        bgGeo.onLocation(new TSLocationCallback() {
            @Override
            public void onLocation(TSLocation location) {
                registerLocation(location);
                LogHelper.d(TAG, "[location] " + location.toJson());


            }

            @Override
            public void onError(Integer error) {
                LogHelper.d(TAG, "[location] ERROR: " + error);
            }
        });

        // Motion changes are only logged; their location is not stored.
        bgGeo.onMotionChange(new TSLocationCallback() {
            @Override
            public void onLocation(TSLocation location) {
                LogHelper.d(TAG, "[motionchange] " + location.toJson());

            }

            @Override
            public void onError(Integer error) {
                LogHelper.d(TAG, "[motionchange] ERROR: " + error);
            }
        });


        // Geofences are loaded before ready, so they are in place once the service starts.
        initGeofences(bgGeo);
        bgGeo.onGeofence(new TSGeofenceCallback() {
            @Override
            public void onGeofence(GeofenceEvent geofenceEvent) {
                handleGeofenceEvent(geofenceEvent);
            }
        });

        // Heartbeat events are received but nothing is done with them.
        bgGeo.onHeartbeat(new TSHeartbeatCallback() {
            @Override
            public void onHeartbeat(HeartbeatEvent event) {

            }
        });

        // Start and ensureGps wait for ready to succeed. A service that is not enabled is started
        // first, then ensureGps may stop it or retune it. For example, with geofencing off and
        // nothing ongoing, the interval is 0, so the service is started and then stopped again.
        bgGeo.ready(new TSCallback() {
            @Override
            public void onSuccess() {
                LogHelper.d(TAG, "[ready] success");
                if (!config.getEnabled()) {
                    bgGeo.start();
                }
                ensureGps();
            }

            @Override
            public void onFailure(String error) {
                LogHelper.d(TAG, "[ready] FAILURE: " + error);
            }
        });
    }


}
