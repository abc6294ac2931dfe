/*
 * Shows the app's preference screen, with values read and written through
 * WeldevelPreferenceDataStore. On creation it shows the last sync time and the device company name
 * as summaries. It also wires the actions: one item starts a sync, one relaunches loading with a
 * full sync, and a language change updates the app locale. Between onStart and onStop it is
 * registered with EventBus, so a device-company change refreshes the company summary.
 */
package com.weldevel.workfields.sections.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.DeviceSettings;
import com.weldevel.workfields.LoadingActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelBaseActivity;
import com.weldevel.workfields.classes.WeldevelPreferenceDataStore;
import com.weldevel.workfields.event.DeviceCompanyChangedEvent;
import com.weldevel.workfields.manager.DeviceAndSystemManager;
import com.weldevel.workfields.manager.PeriodicTaskManager;

import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingsFragment extends PreferenceFragmentCompat {

    public static final String TAG = "SettingsFragment";

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The data store is set before inflating so the inflated preferences use it instead of
        // default SharedPreferences.
        getPreferenceManager().setPreferenceDataStore(new WeldevelPreferenceDataStore());
        setPreferencesFromResource(R.xml.root_preferences, rootKey);

        Preference preference = findPreference("last_sync");
        DeviceAndSystemManager deviceAndSystemManager = DeviceAndSystemManager.getInstance();

        int lastSyncTimestamp = deviceAndSystemManager.getLastSyncTimestamp();
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // The stored value is in seconds; the long literal keeps the product from overflowing int,
        // for example 3,000,000 seconds gives 3,000,000,000 ms, above the int maximum of
        // 2,147,483,647.
        cal.setTimeInMillis(lastSyncTimestamp * 1000L);
        // Day, month, year and 24-hour time, in the device's default time zone.
        String date = DateFormat.format("dd.MM.yyyy HH:mm", cal).toString();
        preference.setSummary(date);

        setDeviceCompanyName();

        Preference prefRunAutosync = findPreference("run_sync");
        if (prefRunAutosync != null) {
            // Returning true marks the click as handled.
            prefRunAutosync.setOnPreferenceClickListener(clickedPref -> {
                PeriodicTaskManager.getInstance().executePeriodicSync();
                return true;
            });
        }

        Preference prefResetData = findPreference("reset_data");
        if (prefResetData != null) {
            prefResetData.setOnPreferenceClickListener(clickedPref -> {
                // The full_sync extra asks LoadingActivity for a full reload; the application
                // context is used to build the intent.
                Intent intent = new Intent(getContext().getApplicationContext(), LoadingActivity.class);
                intent.putExtra("full_sync", true);
                startActivity(intent);
                return true;
            });
        }

        Preference prefLanguage = findPreference("language");
        if (prefLanguage != null) {
            // Returning true accepts the new value, so it is stored through the data store after
            // the locale change.
            prefLanguage.setOnPreferenceChangeListener((changedPref, newValue) -> {
                String language = newValue.toString();
                // The host activity must be a WeldevelBaseActivity, or this cast throws
                // ClassCastException.
                WeldevelBaseActivity activity = (WeldevelBaseActivity) getActivity();
                activity.setAppLocale(language);

                return true;
            });
        }
    }

    @Subscribe
    public void onDeviceCompanyChangedEvent(DeviceCompanyChangedEvent event) {
        setDeviceCompanyName();
    }

    /**
     * Shows "-" when the device is not a company device or has no company, otherwise the company's
     * name. Called on creation and again on every company-change event.
     */
    public void setDeviceCompanyName() {
        Preference preference = findPreference("device_company");
        DeviceSettings deviceSettings = DeviceAndSystemManager.getInstance().getDeviceSettings();

        if (!deviceSettings.realmGet$is_company_device() || deviceSettings.realmGet$device_company() == null) {
            preference.setSummary("-");
        } else {
            preference.setSummary(deviceSettings.realmGet$device_company().realmGet$name());
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);

        showLang("onStart");
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    public void showLang(String text) {
        String originalLang = getActivity().getApplicationContext().getResources().getConfiguration().locale.toString();
        LogHelper.d(TAG, text + ", originalLang, lang= " + originalLang);
    }
}
