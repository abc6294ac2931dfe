/*
 * Finds Faultitem records by uuid in the app's Realm.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.Faultitem;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

public class FaultitemRepository extends AbstractBaseRepository {
    public static final String TAG = "FuelRepository";

    public FaultitemRepository(Worker worker) {
        super(worker);
    }

    public Faultitem getByUuid(String uuid) {
        // A null uuid returns null early; findFirst returns null when nothing matches.
        if (uuid == null) {
            return null;
        }
        return WeldevelApp.getRealm().where(Faultitem.class).equalTo("uuid", uuid).findFirst();
    }
}
