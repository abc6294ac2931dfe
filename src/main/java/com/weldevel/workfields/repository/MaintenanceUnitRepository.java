/*
 * Finds MaintenanceUnit records by uuid in the app's Realm.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.MaintenanceUnit;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

public class MaintenanceUnitRepository extends AbstractBaseRepository {
    public static final String TAG = "MaintenanceUnitRepository";

    public MaintenanceUnitRepository(Worker worker) {
        super(worker);
    }

    public MaintenanceUnit getByUuid(String uuid) {
        // A null uuid returns null before querying; findFirst gives null when no row matches.
        if (uuid == null) {
            return null;
        }
        return WeldevelApp.getRealm().where(MaintenanceUnit.class).equalTo("uuid", uuid).findFirst();
    }

}
