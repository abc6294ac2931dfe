/*
 * Finds roster entries in Realm, either by uuid or as the repository worker's entry that covers
 * the current moment.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

import io.realm.Sort;

public class RosteritenRepository extends AbstractBaseRepository {
    public static String TAG = "RosteritenRepository";

    public RosteritenRepository(Worker worker) {
        super(worker);
    }

    @Override
    public Rosteritem getByUuid(String uuid) {
        return WeldevelApp.getRealm()
                .where(Rosteritem.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }

    public Rosteritem getCurrentlyScheduledRosteritem() {
        // A non-deleted entry qualifies when from_timestamp <= now <= to_timestamp, both bounds
        // inclusive; with overlaps the latest start wins, e.g. entries 800–1200 and 1000–1100 at
        // now 1050 yield the 1000 one, and null comes back when nothing covers now.
        int now = TimeUtils.getCurrentTimestamp();
        return WeldevelApp.getRealm()
                .where(Rosteritem.class)
                .greaterThanOrEqualTo("to_timestamp", now)
                .lessThanOrEqualTo("from_timestamp", now)
                .equalTo("is_deleted", false)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .sort("from_timestamp", Sort.DESCENDING)
                .findFirst();
    }
}
