/*
 * Ends a production-line session automatically. checkProcess looks at the latest inbound material
 * usage adding of the ongoing workdone, and if it is more than 300 seconds old, calls
 * stopWorkAndLogout. That method stops the workdone at the adding's time, opens either the pinpad
 * login or the full login screen, and deletes all LoggedUser rows. Each instance lazily opens its
 * own Realm and keeps it.
 */
package com.weldevel.workfields.manager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.LoggedUser;
import com.weldevel.core.model.MaterialUsageAdding;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.sections.auth.LoginActivity;
import com.weldevel.workfields.sections.auth.PinpadLoginActivity;

import io.realm.Realm;
import io.realm.Sort;

import java.util.HashMap;

public class ProductionLineManager {

    public final static String TAG = "ProductionLineManager";

    protected Realm realm;

    private static ProductionLineManager instance = null;

    /**
     * Opens a Realm only when none has been set, then keeps reusing it.
     */
    public Realm getRealm() {
        if (realm == null) {
            realm = RealmForWeldevel.getRealmNewInstance();
        }

        return realm;
    }

    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    public ProductionLineManager(Realm realm) {
        setRealm(realm);
    }

    private ProductionLineManager() {
    }

    public void checkProcess() {
        WorkdoneManager wm = WorkdoneManager.getInstance();

        Workdone ongoing = wm.getOngoing();

        if (ongoing != null) {

            // Finds the most recent inbound adding for the ongoing workdone, ordered by the
            // device's creation time.
            MaterialUsageAdding materialUsageAdding = getRealm().where(MaterialUsageAdding.class).
                    equalTo("material_usage.workdone_uuid", ongoing.getUuid()).
                    equalTo("material_usage.is_inbound", true).
                    sort("device_created_at_timestamp", Sort.DESCENDING).findFirst();

            LogHelper.d(TAG, "materialUsageAdding=" + materialUsageAdding);

            if (materialUsageAdding != null) {

                // For example, with an adding at 1000 and now at 1301, 1000 < 1001 holds, so the
                // work stops; at 1300, 1000 < 1000 fails, so nothing happens.
                if (materialUsageAdding.getDevice_created_at_timestamp() < TimeUtils.getCurrentTimestamp() - 300) {

                    LogHelper.d(TAG, "materialUsageAdding is older than 5 minutes=");

                    HashMap<String, Object> params = new HashMap<>();
                    // Passes the adding's time as the stop time, so the idle period after the last
                    // adding is not counted as work.
                    params.put("stop_timestamp", materialUsageAdding.getDevice_created_at_timestamp());

                    stopWorkAndLogout(true, params);
                }
            }
        }
    }

    /**
     * When stopWork is true, any ongoing workdone is stopped with the given params before the
     * login screen opens and the logged user is removed.
     */
    public void stopWorkAndLogout(boolean stopWork, HashMap<String, Object> params) {
        DeviceAndSystemManager deviceAndSystemManager = DeviceAndSystemManager.getInstance();

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        // Defaults to 0 when the preference was never stored.
        int usagePattern = sharedPref.getInt("DEVICE_USAGE_PATTERN", 0);

        if (stopWork) {
            WorkdoneManager wm = WorkdoneManager.getInstance();
            Workdone ongoing = wm.getOngoing();

            if (ongoing != null) {
                wm.stopWorkdone(ongoing, params, true);
            }
        }

        // The pinpad login is used when a company apikey is stored or the usage pattern is 1;
        // otherwise the full login screen opens.
        if (deviceAndSystemManager.getCompanyApikey(WeldevelApp.getContext()) != null || usagePattern == 1) {
            LogHelper.d(TAG, "starting PinpadLoginActivity");

            Intent intentPinpad = new Intent(WeldevelApp.getContext(), PinpadLoginActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an Activity.
            intentPinpad.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeldevelApp.getInstance().startActivity(intentPinpad);
        } else {
            LogHelper.d(TAG, "starting LoginActivity");

            Intent intentLogin = new Intent(WeldevelApp.getContext(), LoginActivity.class);
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeldevelApp.getInstance().startActivity(intentLogin);
        }

        // Deletes every LoggedUser row in one transaction, so no user stays logged in on this
        // device.
        Realm localRealm = getRealm();
        localRealm.beginTransaction();
        localRealm.delete(LoggedUser.class);
        localRealm.commitTransaction();
    }
}
