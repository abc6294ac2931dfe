/*
 * Looks up MaterialUsageAdding records in the app's Realm, either by uuid or as the newest inbound
 * addition linked to a work record, and returns null without querying when given a null uuid.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.MaterialUsageAdding;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

import io.realm.Sort;

public class MaterialUsageAddingRepository extends AbstractBaseRepository {
    public static final String TAG = "FuelRepository";

    public MaterialUsageAddingRepository(Worker worker) {
        super(worker);
    }

    @Override
    public MaterialUsageAdding getByUuid(String uuid) {
        if(uuid == null) {return null;}
        return  WeldevelApp.getRealm()
                .where(MaterialUsageAdding.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }


    public MaterialUsageAdding getLastForWorkdone(Workdone workdone) {
        return getLastForWorkdone(workdone.realmGet$uuid());
    }

    /**
     * Filters through the linked material_usage object, so only additions whose usage belongs to
     * this work record and is inbound qualify; sorting by device creation time descending makes
     * findFirst return the newest, or null when none match.
     */
    public MaterialUsageAdding getLastForWorkdone(String workdoneUuid) {
        if(workdoneUuid == null) {return null;}
        return WeldevelApp.getRealm()
                .where(MaterialUsageAdding.class)
                .equalTo("material_usage.workdone_uuid", workdoneUuid)
                .equalTo("material_usage.is_inbound", true)
                .sort("device_created_at_timestamp", Sort.DESCENDING)
                .findFirst();
    }
}
