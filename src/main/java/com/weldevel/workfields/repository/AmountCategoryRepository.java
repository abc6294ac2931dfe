/*
 * Finds AmountCategory records by uuid in the app's Realm.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.AmountCategory;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

public class AmountCategoryRepository extends AbstractBaseRepository {
    public static final String TAG = "AmountCategoryRepository";

    public AmountCategoryRepository(Worker worker) {
        super(worker);
    }

    public AmountCategory getByUuid(String uuid) {
        // A null uuid returns null before querying; otherwise findFirst gives null when no row
        // matches.
        if (uuid == null) {
            return null;
        }
        return WeldevelApp.getRealm().where(AmountCategory.class).equalTo("uuid", uuid).findFirst();
    }

}
