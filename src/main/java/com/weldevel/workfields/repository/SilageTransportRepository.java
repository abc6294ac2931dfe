/*
 * Serves the repository worker's silage transport records from Realm: lookup by uuid, a list of
 * finished entries, and a draft that getOrCreateDraft reuses or creates.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.SilageTransport;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SilageTransportRepository extends AbstractBaseRepository {
    public static String TAG = "SilageTransportRepository";

    public SilageTransportRepository(Worker worker) {
        super(worker);
    }

    @Override
    public SilageTransport getByUuid(String uuid) {
        return WeldevelApp.getRealm()
                .where(SilageTransport.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }

    public List<SilageTransport> getList() {
        List<SilageTransport> others = new ArrayList<>();
        // Keeps the worker's transports that are not deleted, archived or drafts, ordered by
        // transport_time newest first, and copies them out of the live results into a plain list.
        for (SilageTransport silageTransport : WeldevelApp.getRealm()
                .where(SilageTransport.class)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .equalTo("is_draft", false)
                .sort("transport_time_timestamp", Sort.DESCENDING)
                .findAll()) {
            if (silageTransport.realmGet$is_draft() == true) {
                others.add(0, silageTransport); // drafts always at front
            } else {
                others.add(silageTransport);
            }
        }

        return others;
    }

    @Override
    public SilageTransport getOrCreateDraft() {
        LogHelper.d(TAG, "getOrCreateDraft()");
        Realm realm = WeldevelApp.getRealm();
        // Reuses the first stored draft of this worker; otherwise creates one in a transaction
        // with a random UUID as primary key, linked to the worker and flagged as draft, so
        // repeated calls return the same draft until its flag is cleared.
        SilageTransport silageTransport = realm.where(SilageTransport.class)
                .equalTo("is_draft", true)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .findFirst();
        if (silageTransport == null) {
            realm.beginTransaction();
            silageTransport = realm.createObject(SilageTransport.class, UUID.randomUUID().toString());
            silageTransport.realmSet$worker(worker);
            silageTransport.realmSet$is_draft(true);
            realm.commitTransaction();
        }
        LogHelper.d(TAG, "getOrCreateDraft(), fuel SilageTransport UUID=" + silageTransport.realmGet$uuid());
        return silageTransport;
    }
}
