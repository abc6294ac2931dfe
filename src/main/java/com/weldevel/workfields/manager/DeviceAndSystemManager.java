/*
 * Singleton that keeps this device's own records in Realm and its local flags in the default
 * SharedPreferences. SystemProperties, Device and DeviceSettings are each read as the first row of
 * their type and created on first access. The first two are keyed by a device UUID that is
 * generated once and then stored in preferences. Writers open a transaction, change the record and
 * commit, and Device changes are also broadcast as JSON diffs through MutationRequestManager.
 * Other helpers read the company API key, the chosen department, sync timestamps and the lowest
 * GPS interval among workers who have logged in.
 */
package com.weldevel.workfields.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Company;
import com.weldevel.core.model.Department;
import com.weldevel.core.model.Device;
import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.DeviceSettings;
import com.weldevel.core.model.SyncLedger;
import com.weldevel.core.model.SystemProperties;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.BuildConfig;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.UUID;

public class DeviceAndSystemManager {
    public static final String TAG = "DeviceAndSystemManager";
    public static String DEVICE_UUID_KEY = "DEVICE_UUID";
    private static DeviceAndSystemManager instance;
    private Realm realm;

    private DeviceAndSystemManager() { }

    /**
     * Selectors for setSyncTimestamp: 0 is the last downsync, 1 the last upsync, 2 the last GPS
     * sync.
     */
    public static int TIMESTAMP_LAST_UPSYNC =1;
    public static int TIMESTAMP_LAST_DOWNSYNC = 0;
    public static int TIMESTAMP_LAST_GPSSYNC = 2;

    public Realm getRealm() {
        // Every call goes through RealmForWeldevel.getRealmNewInstance and ignores the field set
        // by setRealm.
        return RealmForWeldevel.getRealmNewInstance();
    }
    public int getDeviceUsagePattern() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        // Returns 0 when no pattern has been stored.
        int deviceUsagePattern = sharedPreferences.getInt("DEVICE_USAGE_PATTERN",0);
        LogHelper.d(TAG,"deviceUsagePattern from SharedPrefs = "+deviceUsagePattern);
        return deviceUsagePattern;
    }
    public Realm getRealmOld() {
        // Returns the Realm set through setRealm or getInstance(Realm), and otherwise the
        // application's shared Realm.
        if (realm != null) {
            return realm;
        }
        return WeldevelApp.getRealm();
    }

    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    /**
     * Also replaces the Realm on the shared instance, and that Realm is used by getRealmOld and
     * getLowestGpsIntervalInMinutesByAllWorkers.
     */
    public static DeviceAndSystemManager getInstance(Realm realm) {
        DeviceAndSystemManager inst = getInstance();
        inst.setRealm(realm);
        return inst;
    }

    public static DeviceAndSystemManager getInstance() {
        if (instance == null) {
            instance = new DeviceAndSystemManager();
        }
        return instance;
    }

    public static void setBackgroundGeoDialogHandled(boolean handled) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("BG_DIALOG_KEY", handled);
        editor.commit();
    }

    public static boolean isBackgroundGeoDialogHandled() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        // The flag reads false until setBackgroundGeoDialogHandled stores a value.
        return sharedPreferences.getBoolean("BG_DIALOG_KEY", false);
    }

    public String getDeviceUUID() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        String uuid = sharedPref.getString(DEVICE_UUID_KEY, null);
        // On first use a random UUID is stored with commit, which writes synchronously, so every
        // later call returns that same value.
        if (uuid == null) {
            SharedPreferences.Editor editor = sharedPref.edit();
            uuid = UUID.randomUUID().toString();
            editor.putString(DEVICE_UUID_KEY, uuid);
            editor.commit();
        }
        return uuid;
    }

    public SystemProperties getSystemProperties() {
        Realm realm = getRealm();
        SystemProperties systemProperties  = realm.where(SystemProperties.class)
                .findFirst();
        if (systemProperties == null) {
            realm.beginTransaction();
            // The device UUID becomes the primary key, so this record shares its key with the
            // Device created in getDevice.
            systemProperties = realm.createObject(SystemProperties.class, getDeviceUUID());
            realm.commitTransaction();
        }
        return systemProperties;
    }

    public String getSoftwareVersionName() {
        StringBuilder versionName = new StringBuilder();
        versionName.append("Workfields ").append(BuildConfig.VERSION_NAME);
        return versionName.toString();
    }

    public DeviceSettings getDeviceSettings() {
        Realm realm = getRealm();
        DeviceSettings deviceSettings  = realm.where(DeviceSettings.class).findFirst();
        // Called even when settings already exist, so it can create the Device record as a side
        // effect.
        Device device = getDevice();
        if (deviceSettings == null) {
            realm.beginTransaction();
            // The settings take the Device's UUID as their key and link back to that device.
            deviceSettings = realm.createObject(DeviceSettings.class, device.getUuid());
            deviceSettings.setDevice(device);
            realm.commitTransaction();
        }
        return deviceSettings;
    }

    public Device getDevice() {
        Realm realm = getRealm();
        Device device = realm.where(Device.class)
                .findFirst();
        if (device == null) {
            realm.beginTransaction();
            device = realm.createObject(Device.class, getDeviceUUID());
            // The build fields and app version are filled only when the record is created.
            // setAndBroadcastFirebaseToken refreshes them on every call.
            device.setAndroidVersion(Build.VERSION.RELEASE);
            device.setDeviceManufacturer(Build.MANUFACTURER);
            device.setDeviceModel(Build.MODEL);
            device.setWeldevelVersion(getSoftwareVersionName());
            realm.commitTransaction();
        }
        LogHelper.d(TAG," device.weldevel_version="+device.getWeldevelVersion());
        return device;
    }

    public Device setAndBroadcastFirebaseToken(String firebaseToken, String workerUuid) {
        Realm uiRealm = getRealm();
        // If no worker has this uuid, null is passed on as the worker for the mutation request.
        Worker loggedWorker = uiRealm.where(Worker.class)
                .equalTo("uuid",workerUuid)
                .findFirst();
        return setAndBroadcastFirebaseToken(firebaseToken, loggedWorker);
    }

    public Device setAndBroadcastFirebaseToken(String firebaseToken, Worker loggedWorker) {
        Realm uiRealm = getRealm();
        Device device = uiRealm.where(Device.class)
                .findFirst();
        uiRealm.beginTransaction();
        JsonDiff jsonDiff = new JsonDiff("Device");
        // A new device leaves the diff without a before state. For an existing one, the state is
        // captured before the fields below are overwritten.
        if (device == null) {
            device = uiRealm.createObject(Device.class, getDeviceUUID());
        } else {
            jsonDiff.setObjectBefore(device);
        }
        device.setAndroidVersion(Build.VERSION.RELEASE);
        device.setDeviceManufacturer(Build.MANUFACTURER);
        device.setDeviceModel(Build.MODEL);
        device.setFirebaseToken(firebaseToken);
        device.setWeldevelVersion(getSoftwareVersionName());
        uiRealm.commitTransaction();

        // The after state is read only after the commit, so the broadcast diff holds the new token
        // and build fields.
        jsonDiff.setObjectAfter(device);

        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, loggedWorker);

        return device;
    }

    /**
     * A device is a company device if its settings flag it as one and name a device company.
     */
    public boolean isCompanyDevice() {
        // getDeviceSettings creates the settings record when it is missing, so this never reads
        // null settings.
        DeviceSettings deviceSettings = getDeviceSettings();
        return deviceSettings.getIsCompanyDevice() && deviceSettings.getDeviceCompany() != null;
    }

    /**
     * Reads the same "COMPANY_WORKER_APIKEY" entry as the no-argument overload, but through the
     * given context's default preferences.
     */
    public String getCompanyApikey(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String apikey = sharedPref.getString("COMPANY_WORKER_APIKEY", null);
        return apikey;
    }

    public String getCompanyApikey() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        String apikey = sharedPref.getString("COMPANY_WORKER_APIKEY", null);
        return apikey;
    }

    public Worker getCompanyWorker() {
        String apikey = getCompanyApikey();
        // The key itself is masked; the log shows only whether one is present.
        LogHelper.d(TAG,"company apikey = "+(apikey == null ? null : "***"));
        if (apikey != null) {
            Realm realm = getRealm();
            Worker companyWorker = realm.where(Worker.class)
                    .equalTo("apikey",apikey).findFirst();
            return companyWorker;
        }
        return null;
    }

    public Company getDeviceCompany() {
        Worker companyWorker = getCompanyWorker();
        // Null when there is no stored key, no matching worker, or that worker has no company.
        return companyWorker != null ? companyWorker.getCompany() : null;
    }

    public Department getActiveDepartment() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        // The "list_department" preference holds a department uuid. The result is null when it is
        // unset or no department has that uuid.
        String departmentUuid = sharedPref.getString("list_department", null);
        Department department = null;
        if (departmentUuid != null) {
            department = WeldevelApp.getRealm().where(Department.class)
                    .equalTo("uuid",departmentUuid)
                    .findFirst();
        }
        return department;
    }


    public int getLastSyncTimestamp() {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        // Without a logged worker, and also without a SyncLedger row for that worker, the result
        // is 0.
        if (worker == null) {
            return 0;
        }
        Realm realm = WeldevelApp.getRealm();
        SyncLedger syncLedger = realm.where(SyncLedger.class)
                .equalTo("worker.uuid",worker.getUuid())
                .findFirst();
        return syncLedger != null ? syncLedger.getSyncTimestamp() : 0;
    }

    /**
     * Stores the location only if its gps timestamp is newer than the last recorded one.
     */
    public void setLastLocation(DeviceLocation lastLocation) {
        SystemProperties systemProperties = DeviceAndSystemManager.getInstance().getSystemProperties();
        // The comparison is strict, so a location whose GPS timestamp equals the stored one is not
        // written. lastLocation must be non-null.
        if (systemProperties != null && lastLocation.getGpsTimestamp() > systemProperties.getLastGpsTimestamp()) {
            Realm realm = WeldevelApp.getRealm();
            realm.beginTransaction();
            systemProperties.setLastLocation(lastLocation);
            realm.commitTransaction();
        }
    }

    public void setSyncTimestamp(int timestamp, int timestampType) {
        SystemProperties systemProperties = DeviceAndSystemManager.getInstance().getSystemProperties();
        if(systemProperties != null) {
            Realm realm = WeldevelApp.getRealm();
            realm.beginTransaction();
            // A type other than 0, 1 or 2 changes no field, yet still opens and commits an empty
            // transaction.
            if (timestampType == TIMESTAMP_LAST_DOWNSYNC) {
                systemProperties.setLastDownsyncTimestamp(timestamp);
            } else if (timestampType == TIMESTAMP_LAST_UPSYNC) {
                systemProperties.setLastUpsyncTimestamp(timestamp);
            } else if (timestampType == TIMESTAMP_LAST_GPSSYNC) {
                systemProperties.setLastGpsSyncTimestamp(timestamp);
            }

            realm.commitTransaction();
        }
    }

    public void registerLocationUpdateAttempt() {
        SystemProperties systemProperties = DeviceAndSystemManager.getInstance().getSystemProperties();
        if(systemProperties != null) {
            Realm realm = WeldevelApp.getRealm();
            realm.beginTransaction();
            // The count is read and written inside one transaction, so each call adds exactly one
            // to the stored value.
            systemProperties.setLocationUpdateAttemptCount(systemProperties.getLocationUpdateAttemptCount() + 1);
            realm.commitTransaction();
        }
    }

    public void makeMutationRequest() {
        String man = Build.MANUFACTURER;
        String model = Build.MODEL;
        String version = Build.VERSION.BASE_OS;

    }


    public int getLowestGpsIntervalInMinutesByAllWorkers() {
        int lowest = 0;
        // Uses the field set by setRealm or getInstance(Realm), not getRealm(), so one of those
        // must have been called first or the field is null.
        RealmQuery<WorkerProperties> query = realm.where(WorkerProperties.class);
        // Only workers whose properties show a device login timestamp above 0 are counted.
        RealmResults<WorkerProperties> results = query.greaterThan("last_device_login_timestamp", 0).findAll();
        for (WorkerProperties workerProperties : results) {
            if (workerProperties.getWorker() != null) {
                int interval = workerProperties.getWorker().realmGet$gps_tracking_interval();
                // Zero and negative intervals are skipped. For example, intervals 0, 15 and 5 give
                // lowest 0, then 15, then 5, so the result is 5. If no interval is positive, the
                // result stays 0.
                if (interval > 0 && (lowest == 0 || interval < lowest)) {
                    lowest = interval;
                }
            }
        }
        return lowest;
    }



}
