/*
 * Backs a preference screen with storage chosen by key. Worker settings live on the logged
 * worker's WorkerProperties Realm object, device settings on DeviceSettings, and some values only
 * in the default SharedPreferences. The constructor captures the worker properties, the worker's
 * company and the device settings once, from SessionManager and DeviceAndSystemManager. Each put
 * then writes to the matching store, and each get reads from it or returns the caller's default
 * for keys it does not know. Realm writes happen inside a transaction on the app Realm. Changing a
 * geofencing option rebuilds geofences, and changing the company-device flag posts
 * DeviceCompanyChangedEvent.
 */
package com.weldevel.workfields.classes;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.preference.PreferenceDataStore;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Company;
import com.weldevel.core.model.DeviceSettings;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.event.DeviceCompanyChangedEvent;
import com.weldevel.workfields.manager.BackgroundGeolocationManager;
import com.weldevel.workfields.manager.DeviceAndSystemManager;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class WeldevelPreferenceDataStore extends PreferenceDataStore {

    public final static String TAG = WeldevelPreferenceDataStore.class.getSimpleName();

    /**
     * Captured only at construction, so a different logged worker needs a new data store instance.
     */
    private WorkerProperties workerProperties;
    /**
     * The logged worker's company at construction, or null with no logged worker. It is copied
     * into the device settings when the device is marked as a company device.
     */
    private Company company;
    private DeviceSettings deviceSettings;

    public WeldevelPreferenceDataStore() {
        init();
    }

    /**
     * Reads session and device state once. Later changes to the session are not seen by this
     * instance.
     */
    private void init() {
        SessionManager sessionManager = SessionManager.getInstance();
        this.workerProperties = sessionManager.getLoggedWorkerProperties();
        if (sessionManager.getLoggedWorker() != null) {
            company = sessionManager.getLoggedWorker().realmGet$company();
        } else {
            company = null;
        }
        this.deviceSettings = DeviceAndSystemManager.getInstance().getDeviceSettings();
    }

    /**
     * Writes one string preference. Numeric keys are parsed before storing, and keys not listed
     * below change nothing.
     */
    @Override
    public void putString(String key, String val) {

        LogHelper.d(TAG, "putString, key="+key+", val = "+val);

        // The transaction is opened for every key, including those kept only in SharedPreferences.
        // Each branch falls through to the commit at the end.
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();

        // language is answered by getString, but writing it here stores nothing.
        if (key.equals("language")) {
            // language is not stored in this data store

        } else if (key.equals("plan_and_schedule_display_order")) {
            try {
                // A value that is not an integer is dropped silently and the stored setting keeps
                // its old value; "2" stores 2, while "abc" changes nothing. The list_order and
                // folder_size branches below behave the same way.
                int nVal = Integer.parseInt(val);
                workerProperties.realmSet$plan_and_schedule_display_order(nVal);
            } catch (NumberFormatException nfe) {
            }

        } else if (key.equals("list_order")) {
            try {
                int nVal = Integer.parseInt(val);
                // The preference key list_order maps to the Realm field list_sort_order.
                workerProperties.realmSet$list_sort_order(nVal);
            } catch (NumberFormatException nfe) {
            }

        } else if (key.equals("folder_size")) {
            try {
                int nVal = Integer.parseInt(val);
                workerProperties.realmSet$folder_size(nVal);
            } catch (NumberFormatException nfe) {
            }
        }else if(key.equals("device_usage_pattern")){
            LogHelper.d(TAG, "device_usage_pattern");
            try {
                int deviceUsagePattern = Integer.parseInt(val);
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
                SharedPreferences.Editor editor = sharedPref.edit();
                // Stored under the key DEVICE_USAGE_PATTERN, which getString reads back with 0 as
                // default. commit writes synchronously before putString goes on.
                editor.putInt("DEVICE_USAGE_PATTERN", deviceUsagePattern).commit();
                LogHelper.d(TAG, "saved deviceUsagePattern to prefs, value=" + deviceUsagePattern);
            } catch (NumberFormatException nfe) {
                LogHelper.d(TAG, "not saved deviceUsagePattern to prefs, NumberFormatException ...");
            }
        }else if(key.equals("list_worker_display_rule")){
            LogHelper.d(TAG, "list_worker_display_rule");
            try {
                int worker_display_rule = Integer.parseInt(val);
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putInt("list_worker_display_rule", worker_display_rule).commit();
            } catch (NumberFormatException nfe) {

            }
        }else if(key.equals("list_department")) {
            LogHelper.d(TAG, "list_department");
            // The value "0" is not saved, so any earlier department stays stored; any other
            // string, empty included, is saved as is.
            if (!val.equals("0")) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("list_department", val).commit();
                LogHelper.d(TAG, "list_department value set");
            } else {
                LogHelper.d(TAG, "list_department value not set");
            }
        }

        realm.commitTransaction();
    }

    /**
     * Returns the stored value as text for known keys and defValue for any other key. For example,
     * a folder_size of 3 comes back as "3".
     */
    @Override
    public String getString(String key, String defValue) {

        String retVal = defValue;
        if (key.equals("list_order")) {
            retVal = workerProperties.realmGet$list_sort_order() + "";

        } else if (key.equals("plan_and_schedule_display_order")) {
            retVal = workerProperties.realmGet$plan_and_schedule_display_order() + "";

        } else if (key.equals("folder_size")) {
            retVal = workerProperties.realmGet$folder_size() + "";

        } else if (key.equals("language")) {
            // language comes from the app's locale manager, not from any stored setting.
            retVal = WeldevelApp.localeManager.getLanguage(WeldevelApp.getContext());

        } else if (key.equals("device_usage_pattern")) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
            // Gives "0" when nothing has been saved yet.
            retVal = String.valueOf(sharedPref.getInt("DEVICE_USAGE_PATTERN", 0));

        } else if (key.equals("list_worker_display_rule")) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
            retVal = String.valueOf(sharedPref.getInt("list_worker_display_rule", 0));

        }else if(key.equals("list_department")) {
            LogHelper.d(TAG,"list_department");
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
            // Gives null, not defValue, until a department has been saved.
            retVal = sharedPref.getString("list_department", null);
        }

        return retVal;
    }


    /**
     * Writes one boolean preference. Keys not listed below still open and commit a transaction but
     * change nothing.
     */
    @Override
    public void putBoolean(String key, boolean value) {

        // preferences of signature
        if (key.indexOf("signing_settings_") == 0) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(key, value).commit();
            return;
        }

        LogHelper.d(TAG, "putBoolean, key="+key+", val = "+value);

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();

        // Only the two geofencing keys set this, so geofences are rebuilt only after one of them
        // is written.
        boolean changedGeofenceOption = false;

        if (key.equals("dialog_enginehours")) {
            workerProperties.realmSet$show_motohour_dialog(value);

        } else if (key.equals("dialog_kilometers")) {
            workerProperties.realmSet$show_kilometer_dialog(value);

        } else if (key.equals("dialog_fuel")) {
            workerProperties.realmSet$show_fuel_dialog(value);

        } else if (key.equals("dialog_additional")) {
            workerProperties.realmSet$show_additional_dialog(value);

        } else if (key.equals("dialog_distance_reported")) {
            workerProperties.realmSet$show_distance_reported_dialog(value);

        } else if (key.equals("rosteritem_notification")) {
            workerProperties.realmSet$allow_rosteritem_notification(value);

        } else if (key.equals("overduration_notification")) {
            workerProperties.realmSet$allow_overduration_notification(value);

        } else if (key.equals("plan_arrival_notification")) {
            workerProperties.realmSet$allow_plan_arrival_notification(value);

        } else if (key.equals("long_pause_notification")) {
            workerProperties.realmSet$allow_long_pause_notification(value);

        } else if (key.equals("geofencing_schedule_start_stop")) {
            workerProperties.realmSet$geofencing_schedule_start_stop(value);
            changedGeofenceOption = true;

        } else if (key.equals("geofencing_ask")) {
            workerProperties.realmSet$geofencing_ask(value);
            changedGeofenceOption = true;

        } else if (key.equals("use_list_relations")) {
            workerProperties.realmSet$use_list_relations(value);

        // device settings
        } else if (key.equals("is_rotation_allowed")) {
            // Stored both in DeviceSettings and in SharedPreferences as ROTATION_ALLOWED.
            // getBoolean reads only the SharedPreferences copy.
            deviceSettings.realmSet$is_rotation_allowed(value);

            // save also in shared preferences in order to access from prefs
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("ROTATION_ALLOWED", value).commit();

        } else if (key.equals("is_company_device")) {
            // Setting this to true copies the captured company into the device settings, and
            // setting it to false clears it.
            deviceSettings.realmSet$is_company_device(value);
            // also save company to device settings
            deviceSettings.realmSet$device_company(value ? company : null);

            // The event is posted before the transaction below is committed.
            EventBus.getDefault().post(new DeviceCompanyChangedEvent());

        } else if(key.equals("folder_project") || key.equals("folder_main_facility") || key.equals("folder_secondary_facility") || key.equals("folder_customer") || key.equals("folder_costaccount") || key.equals("folder_maintenance_unit")) {
            // Folder flags are kept only in SharedPreferences under their own key; getBoolean
            // reads them with true as default.
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(key, value).commit();
        }

        realm.commitTransaction();

        if (changedGeofenceOption) {
            // Runs after the commit, and only when a geofencing option was written.
            BackgroundGeolocationManager.getInstance().initGeofences();
        }
    }

    /**
     * Reads one boolean preference from the same store that putBoolean writes, except
     * is_rotation_allowed, which is read from SharedPreferences only.
     */
    @Override
    public boolean getBoolean(String key, boolean defValue) {
        // Signing settings ignore defValue and default to true, so each signing option reads as
        // enabled until it is saved.
        if (key.indexOf("signing_settings_") == 0) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());

            // for signing settings we need to force default values at first, let's set as true
            boolean retVal = sharedPref.getBoolean(key, true);
            return retVal;
        }

        // defValue applies only to keys not listed below. Known keys return their stored value
        // regardless of it.
        boolean retVal = defValue;

        if (key.equals("dialog_enginehours")) {
            retVal = workerProperties.realmGet$show_motohour_dialog();

        } else if (key.equals("dialog_kilometers")) {
            retVal = workerProperties.realmGet$show_kilometer_dialog();

        } else if (key.equals("dialog_fuel")) {
            retVal = workerProperties.realmGet$show_fuel_dialog();

        } else if (key.equals("dialog_additional")) {
            retVal = workerProperties.realmGet$show_additional_dialog();

        } else if (key.equals("dialog_distance_reported")) {
            retVal = workerProperties.realmGet$show_distance_reported_dialog();

        } else if (key.equals("rosteritem_notification")) {
            retVal = workerProperties.realmGet$allow_rosteritem_notification();

        } else if (key.equals("overduration_notification")) {
            retVal = workerProperties.realmGet$allow_overduration_notification();

        } else if (key.equals("long_pause_notification")) {
            retVal = workerProperties.realmGet$allow_long_pause_notification();

        } else if (key.equals("plan_arrival_notification")) {
            retVal = workerProperties.realmGet$allow_plan_arrival_notification();

        } else if (key.equals("geofencing_schedule_start_stop")) {
            retVal = workerProperties.realmGet$geofencing_schedule_start_stop();

        } else if (key.equals("geofencing_ask")) {
            retVal = workerProperties.realmGet$geofencing_ask();

        } else if (key.equals("use_list_relations")) {
            retVal = workerProperties.realmGet$use_list_relations();

            // device settings
        } else if (key.equals("is_rotation_allowed")) {

            // Read from the SharedPreferences copy with false as default, not from DeviceSettings.
            retVal = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext()).getBoolean("ROTATION_ALLOWED", false);

        } else if(key.equals("folder_project") || key.equals("folder_main_facility") || key.equals("folder_secondary_facility") || key.equals("folder_customer") || key.equals("folder_costaccount") || key.equals("folder_maintenance_unit")) {
            // for folder settings we need to force default values at first, let's set as true
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
            // Each folder flag reads as true until it has been saved as false.
            retVal = sharedPref.getBoolean(key, true);

        } else if (key.equals("is_company_device")) {
            // Read from the DeviceSettings captured at construction.
            retVal = deviceSettings.realmGet$is_company_device();

        }

        return retVal;
    }
}
