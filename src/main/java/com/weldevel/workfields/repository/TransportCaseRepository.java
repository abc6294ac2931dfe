/*
 * Keeps the repository worker's transport case records in Realm: getByUuid for direct lookup,
 * getOrCreateDraft for the draft being edited, and getList for finished, active cases.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.TransportCase;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TransportCaseRepository extends AbstractBaseRepository {
    public static String TAG = "TransportCaseRepository";

    public TransportCaseRepository(Worker worker) {
        super(worker);
    }

    @Override
    public TransportCase getByUuid(String uuid) {
        return WeldevelApp.getRealm()
                .where(TransportCase.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }

    @Override
    public TransportCase getOrCreateDraft() {
        LogHelper.d(TAG, "getOrCreateDraft()");
        Realm realm = WeldevelApp.getRealm();
        // Repeated calls return the same stored draft while one of this worker's cases keeps
        // is_draft true; only when none exists is a new case created in a write transaction, keyed
        // by a random UUID.
        TransportCase transportCase = realm.where(TransportCase.class)
                .equalTo("is_draft", true)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .findFirst();
        if (transportCase == null) {
            realm.beginTransaction();
            transportCase = realm.createObject(TransportCase.class, UUID.randomUUID().toString());
            transportCase.realmSet$worker(worker);
            transportCase.realmSet$is_draft(true);
            realm.commitTransaction();
        }
        LogHelper.d(TAG, "getOrCreateDraft(), fuel transportCase UUID=" + transportCase.realmGet$uuid());
        return transportCase;
    }

    public List<TransportCase> getList() {
        List<TransportCase> others = new ArrayList<>();
        // Drafts, deleted cases and archived cases are excluded by the query; the rest are copied
        // from the live results into an ArrayList, latest transport_time_timestamp first.
        for (TransportCase transportCase : WeldevelApp.getRealm()
                .where(TransportCase.class)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .equalTo("is_draft", false)
                .sort("transport_time_timestamp", Sort.DESCENDING)
                .findAll()) {
            if (transportCase.realmGet$is_draft() == true) {
                others.add(0, transportCase); // drafts always at front
            } else {
                others.add(transportCase);
            }
        }

        return others;
    }
}
