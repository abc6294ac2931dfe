/*
 * Finds MaterialCategory records by uuid in the app's Realm.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.MaterialCategory;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

public class MaterialCategoryRepository extends AbstractBaseRepository {
    public static final String TAG = "MaterialCategoryRepository";

    public MaterialCategoryRepository(Worker worker) {
        super(worker);
    }

    public MaterialCategory getByUuid(String uuid) {
        // A null uuid returns null before querying; findFirst gives null when no row matches.
        if (uuid == null) {
            return null;
        }
        return WeldevelApp.getRealm().where(MaterialCategory.class).equalTo("uuid", uuid).findFirst();
    }

}
