/*
 * Finds Fuel records by uuid in the app's Realm.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.Fuel;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

public class FuelRepository extends AbstractBaseRepository {
    public static final String TAG = "FuelRepository";

    public FuelRepository(Worker worker) {
        super(worker);
    }

    public Fuel getByUuid(String uuid) {
        // A null uuid returns null early; findFirst returns null when nothing matches.
        if (uuid == null) {
            return null;
        }
        return WeldevelApp.getRealm().where(Fuel.class).equalTo("uuid", uuid).findFirst();
    }

}
