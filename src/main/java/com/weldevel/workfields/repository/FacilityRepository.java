/*
 * Finds Facility records by uuid in the app's Realm.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.Facility;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

public class FacilityRepository extends AbstractBaseRepository {
    public static final String TAG = "FacilityRepository";

    public FacilityRepository(Worker worker) {
        super(worker);
    }

    public Facility getByUuid(String uuid) {
        // A null uuid returns null early; findFirst returns null when nothing matches.
        if (uuid == null) {
            return null;
        }
        return WeldevelApp.getRealm().where(Facility.class).equalTo("uuid", uuid).findFirst();
    }

}
