package com.weldevel.workfields.sections.factory;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.weldevel.workfields.R;

/**
 * Settings opened from the factory terminal by a worker who is not an admin: the worker's own
 * settings only. What is kept for the whole device (device settings, the terminal's worker list,
 * folders, data reset) is hidden.
 */
public class FactorySimpleSettingsActivity extends FactorySettingsActivity {

    protected static final String[] DEVICE_PREFERENCES = {"is_rotation_allowed", "is_company_device", "device_company",
            "device_usage_pattern", "list_worker_display_rule", "list_department", "folder_project", "folder_main_facility",
            "folder_secondary_facility", "folder_customer", "folder_costaccount", "folder_maintenance_unit", "reset_data"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportFragmentManager().executePendingTransactions();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) getSupportFragmentManager().findFragmentById(R.id.settings_container);
        for (String key : DEVICE_PREFERENCES) {
            Preference preference = fragment.findPreference(key);
            if (preference != null) {
                preference.setVisible(false);
            }
        }
    }
}
