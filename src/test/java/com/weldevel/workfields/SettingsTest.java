/*
 * Drives the settings screen through its preferences and checks what the app's code then reads.
 * PROPERTIES maps preference keys to WorkerProperties fields, and read() uses it to decide where a
 * key's value lives: a field of the logged worker's properties read by reflection, shared
 * preferences, or the device manager. The first test flips every switch and list, leaves the
 * screen, checks that the server got each mapped field, and then restores the values. The other
 * tests cover the company device, sync, data reset, department and language. choose() stands for a
 * list dialog: it asks the change listener before it sets the value.
 */
package com.weldevel.workfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.TwoStatePreference;

import com.weldevel.core.helper.SigningSettings;
import com.weldevel.core.model.Department;
import com.weldevel.core.model.SyncLedger;
import com.weldevel.core.model.SystemProperties;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.core.model.Worktype;
import com.weldevel.workfields.manager.DeviceAndSystemManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.sections.settings.SettingsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;

/** Settings (SettingsActivity, SettingsFragment, WeldevelPreferenceDataStore), reached from the drawer. */
public class SettingsTest extends AppTest {

    /** Switches kept in the worker's properties: key -> field of WorkerProperties. */
    private static final Map<String, String> PROPERTIES = new HashMap<>();

    static {
        // Keys and field names alternate in one flat array: each even index is a preference key
        // and the next entry is its WorkerProperties field; several keys use the same name for
        // both.
        String[] pairs = {"dialog_enginehours", "show_motohour_dialog", "dialog_kilometers", "show_kilometer_dialog",
                "dialog_fuel", "show_fuel_dialog", "dialog_additional", "show_additional_dialog",
                "dialog_distance_reported", "show_distance_reported_dialog", "rosteritem_notification", "allow_rosteritem_notification",
                "overduration_notification", "allow_overduration_notification", "long_pause_notification", "allow_long_pause_notification",
                "plan_arrival_notification", "allow_plan_arrival_notification", "geofencing_ask", "geofencing_ask",
                "geofencing_schedule_start_stop", "geofencing_schedule_start_stop", "use_list_relations", "use_list_relations",
                "list_order", "list_sort_order", "plan_and_schedule_display_order", "plan_and_schedule_display_order", "folder_size", "folder_size"};
        // Steps by two so that pairs[i] and pairs[i + 1] stay one key and its field.
        for (int i = 0; i < pairs.length; i += 2) {
            PROPERTIES.put(pairs[i], pairs[i + 1]);
        }
    }

    @Test
    public void everyPreferenceChangesWhatTheCodeReadsAndLeavingSendsTheWorkerProperties() throws Exception {
        MainActivity main = loginAs("admin", "admin123");
        // The uuid is read at the start and used later to find this worker's row on the server.
        String uuid = SessionManager.getInstance().getLoggedWorker().realmGet$uuid();
        PreferenceFragmentCompat settings = openSettings(main);
        Map<String, Object> before = new HashMap<>();
        for (Preference preference : preferences(settings.getPreferenceScreen())) {
            String key = preference.getKey();
            // is_company_device is left out because turning it on creates a device account, which
            // the next test covers.
            if (preference instanceof TwoStatePreference && !key.equals("is_company_device")) {
                // The value before the click is kept so the second pass can check what is shown
                // and set it back.
                before.put(key, read(key));
                preference.performClick();
                assertEquals(key, !(Boolean) before.get(key), read(key));
            } else if (preference instanceof ListPreference && !key.equals("language")) {
                before.put(key, read(key));
                String other = null;
                // Keeps the last entry value that differs from the current one: with entries 0, 1,
                // 2 and current 2 it ends at 1; with current 0 it ends at 2. If all entries equal
                // the current value, other stays null.
                for (CharSequence value : ((ListPreference) preference).getEntryValues()) {
                    other = value.toString().equals(String.valueOf(read(key))) ? other : value.toString();
                }
                choose((ListPreference) preference, other);
                // Compared as strings because read may return a number or a string for a list.
                assertEquals(key, other, String.valueOf(read(key)));
            }
        }
        // Checked after the loop has moved every list to another entry, so these are the values
        // the loop's choices left in the device manager.
        assertEquals("Workshop", DeviceAndSystemManager.getInstance().getActiveDepartment().realmGet$name());
        assertEquals(3, DeviceAndSystemManager.getInstance().getDeviceUsagePattern());
        choose(settings.findPreference("device_usage_pattern"), "0");

        // Leaving the settings through the drawer is what makes the app send the worker's
        // properties.
        main = leave(main);
        // list_sort_order reaching 2 is taken as the sign that the update arrived; this holds only
        // if the loop chose 2 for list_order.
        waitFor("the changed properties on the server", () -> serverRow("WorkerProperties", uuid).optInt("list_sort_order") == 2);
        JSONObject sent = serverRow("WorkerProperties", uuid);
        // Each mapped key must agree between what the app reads and the server's field; both sides
        // become strings so JSON booleans and numbers compare with local values.
        for (String key : PROPERTIES.keySet()) {
            assertEquals(key, String.valueOf(read(key)), sent.get(PROPERTIES.get(key)).toString());
        }

        // Second pass: the reopened screen must show what was stored, and each changed preference
        // is set back.
        settings = openSettings(main);
        for (Preference preference : preferences(settings.getPreferenceScreen())) {
            String key = preference.getKey();
            // before holds only the switches the first pass clicked, so is_company_device is
            // skipped here as well.
            if (preference instanceof TwoStatePreference && before.containsKey(key)) {
                // A clicked switch must now show the opposite of the value recorded before the
                // click.
                assertEquals("shown as stored: " + key, !(Boolean) before.get(key), ((TwoStatePreference) preference).isChecked());
                preference.performClick();
            } else if (preference instanceof ListPreference && PROPERTIES.containsKey(key)) {
                choose((ListPreference) preference, before.get(key).toString());
            }
        }
        leave(main);
        // The original list_order was stored as whatever read returned and is cast to Integer
        // here; the wait ends once the server has it back.
        waitFor("the properties back on the server", () -> serverRow("WorkerProperties", uuid).optInt("list_sort_order") == (Integer) before.get("list_order"));
    }

    @Test
    public void companyDeviceRunSyncAndResetData() {
        MainActivity main = loginAs("admin", "admin123");
        PreferenceFragmentCompat settings = openSettings(main);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Turning the switch on makes the app fetch a device account; its apikey reaches shared
        // preferences later, hence the wait.
        settings.findPreference("is_company_device").performClick();
        waitFor("the company's device account", () -> prefs.getString("COMPANY_WORKER_APIKEY", null) != null);
        // The device account is looked up in Realm by the apikey just stored.
        Worker device = WeldevelApp.getRealm().where(Worker.class).equalTo("apikey", prefs.getString("COMPANY_WORKER_APIKEY", null)).findFirst();
        assertEquals("Demo Farm", DeviceAndSystemManager.getInstance().getDeviceCompany().realmGet$name());
        assertNull("a device account has no username", device.realmGet$username());
        assertEquals("Demo Farm", settings.findPreference("device_company").getSummary());
        // A second click turns the device off and must clear the stored apikey at once.
        settings.findPreference("is_company_device").performClick();
        assertNull(prefs.getString("COMPANY_WORKER_APIKEY", null));

        Realm realm = WeldevelApp.getRealm();
        SystemProperties system = DeviceAndSystemManager.getInstance().getSystemProperties();
        SyncLedger ledger = realm.where(SyncLedger.class).findFirst();
        // Both timestamps are read before run_sync so the test can tell whether a sync took place.
        int synced = ledger.getSyncTimestamp();
        int lastRun = system.getLast_sync_timestamp();
        // A sync within a minute of the last one is refused, so last_sync_timestamp stays as it
        // was.
        settings.findPreference("run_sync").performClick();
        assertEquals("not again within a minute", lastRun, system.getLast_sync_timestamp());
        realm.beginTransaction();
        // Moving the last run sixty seconds back lets the next click pass the once-a-minute limit.
        system.setLast_sync_timestamp(lastRun - 60);
        realm.commitTransaction();
        // The ledger stamps whole seconds; waiting for a later second lets the new sync's stamp be
        // strictly greater than synced.
        waitFor("a new second", () -> System.currentTimeMillis() / 1000 > synced);
        settings.findPreference("run_sync").performClick();
        waitFor("the sync", () -> ledger.getSyncTimestamp() > synced);

        // The worktypes are counted and one is deleted locally, so only a full reload can bring
        // the count back.
        int worktypes = realm.where(Worktype.class).findAll().size();
        realm.beginTransaction();
        realm.where(Worktype.class).findFirst().deleteFromRealm();
        realm.commitTransaction();
        settings.findPreference("reset_data").performClick();
        // Reset data goes through LoadingActivity with the full_sync extra set to true.
        assertTrue(follow(LoadingActivity.class).getIntent().getBooleanExtra("full_sync", false));
        follow(MainActivity.class);
        assertEquals("everything loaded again", worktypes, realm.where(Worktype.class).findAll().size());
    }

    @Test
    public void aWorkerWithoutAdminRightsGetsNoCompanyDeviceAndTheLanguageRestartsTheApp() {
        MainActivity main = loginAs("worker", "worker123");
        PreferenceFragmentCompat settings = openSettings(main);
        settings.findPreference("is_company_device").performClick();
        // The refusal appears as a toast with the failure message, and no apikey is stored.
        waitFor("the refusal", () -> main.getString(R.string.msg_failure).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("COMPANY_WORKER_APIKEY", null));

        ListPreference department = settings.findPreference("list_department");
        // Index 1 is a real department; choosing "0" afterwards must not replace it.
        choose(department, department.getEntryValues()[1].toString());
        choose(department, "0");
        assertEquals("no department is not kept: the last one stays", department.getEntryValues()[1], DeviceAndSystemManager.getInstance().getActiveDepartment().realmGet$uuid());
        settings = openSettings(main);
        // The reopened screen shows the stored department's name, not the "0" entry.
        assertEquals("shown as stored", "Field team", ((ListPreference) settings.findPreference("list_department")).getEntry());

        // The current security manager is kept so that finally can put it back.
        SecurityManager system = System.getSecurityManager();
        // This manager turns System.exit into a SecurityException that carries the status and
        // allows every other permission, so the restart can be seen without ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            // Choosing a language is expected to end in exit status 0; reaching the next line
            // means no exit was called.
            choose(settings.findPreference("language"), "et");
            throw new AssertionError("the app goes on without a restart");
        } catch (SecurityException restart) {
            assertEquals("exit 0", restart.getMessage());
        } finally {
            System.setSecurityManager(system);
        }
        // The new language was stored before the exit.
        assertEquals("et", WeldevelApp.localeManager.getLanguage(RuntimeEnvironment.getApplication()));
    }

    /** Leaves the settings for the main screen through the drawer. */
    static MainActivity leave(MainActivity main) {
        drawer(main, R.id.nav_home);
        return follow(MainActivity.class);
    }

    /** What a list preference's dialog does when an entry is chosen. */
    static void choose(ListPreference preference, String value) {
        // When the app's listener rejects the value, callChangeListener returns false and, as in
        // the real dialog, setValue is skipped, so the preference keeps its old value.
        if (preference.callChangeListener(value)) {
            preference.setValue(value);
        }
    }

    /**
     * Flattens the screen depth-first into its leaf preferences in screen order; the groups
     * themselves are not in the list.
     */
    static List<Preference> preferences(PreferenceGroup group) {
        List<Preference> all = new ArrayList<>();
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                all.addAll(preferences((PreferenceGroup) preference));
            } else {
                all.add(preference);
            }
        }
        return all;
    }

    /** What the app's code reads for the preference with this key. */
    static Object read(String key) throws ReflectiveOperationException {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The order of checks matters: a key in PROPERTIES wins over the prefixes below, so
        // folder_size reads the worker's field and not the folder_ branch.
        if (PROPERTIES.containsKey(key)) {
            return WorkerProperties.class.getField(PROPERTIES.get(key)).get(SessionManager.getInstance().getLoggedWorkerProperties());
        } else if (key.startsWith("signing_settings_")) {
            // signing_settings_ keys are answered by SigningSettings over the same shared
            // preferences.
            return new SigningSettings(prefs).isDisplayable(key);
        } else if (key.startsWith("folder_")) {
            // Other folder_ switches count as on when nothing is stored.
            return prefs.getBoolean(key, true);
        } else if (key.equals("is_rotation_allowed")) {
            // Here the stored key differs from the preference key.
            return prefs.getBoolean("ROTATION_ALLOWED", false);
        } else if (key.equals("device_usage_pattern")) {
            return DeviceAndSystemManager.getInstance().getDeviceUsagePattern();
        } else if (key.equals("list_worker_display_rule")) {
            return prefs.getInt("list_worker_display_rule", 0);
        } else if (key.equals("list_department")) {
            Department department = DeviceAndSystemManager.getInstance().getActiveDepartment();
            return department == null ? null : department.realmGet$uuid();
        }
        // Any switch or list that the first test meets with no branch here fails the test, so a
        // new preference needs a branch.
        throw new AssertionError("nothing reads " + key);
    }
}
