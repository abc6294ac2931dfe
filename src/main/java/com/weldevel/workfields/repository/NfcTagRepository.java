/*
 * Reads and writes NFC tag records in Realm, limited to the repository's worker for tag-id lookups
 * and listings. Deletion is a soft flag: setDeleted snapshots the tag, writes the flag in a
 * transaction, then broadcasts the before/after difference as a mutation request for that worker.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.NfcTag;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.manager.MutationRequestManager;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class NfcTagRepository extends AbstractBaseRepository {
    public static String TAG = "NfcTagRepository";

    public NfcTagRepository(Worker worker) {
        super(worker);
    }

    @Override
    public NfcTag getByUuid(String uuid) {
        return WeldevelApp.getRealm()
                .where(NfcTag.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }


    public NfcTag getActiveByTagId(String nfcId) {
        // Returns null when no worker is set, since only that worker's tags that are not
        // soft-deleted can match.
        if(worker == null) {return null;}
        return WeldevelApp.getRealm()
                .where(NfcTag.class)
                .equalTo("tag_id", nfcId)
                .equalTo("is_deleted", false)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .findFirst();
    }

    public void save(NfcTag nfcTag) {
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        // copyToRealmOrUpdate inserts the tag or overwrites the stored one with the same primary
        // key, which Realm only allows inside the open write transaction.
        realm.copyToRealmOrUpdate(nfcTag);
        realm.commitTransaction();
    }

    public List<NfcTag> getList() {
        List<NfcTag> nfcTags = new ArrayList<>();
        // Copies the live results into a plain list, newest creation time first; unlike
        // getActiveByTagId this dereferences worker without a null check, so a worker must be set.
        for(NfcTag tag : WeldevelApp.getRealm()
                .where(NfcTag.class)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .equalTo("is_deleted", false)
                .sort("created_at_timestamp", Sort.DESCENDING)
                .findAll()) {
            nfcTags.add(tag);
        }

        return nfcTags;
    }

    public void setDeleted(NfcTag nfcTag, boolean isDeleted) {
        JsonDiff jsonDiff = null;
        if(isDeleted) {
            // The snapshot is taken before the flag changes so the diff captures the transition;
            // restoring a tag (false) builds no diff and broadcasts nothing.
            jsonDiff = new JsonDiff(nfcTag, "NfcTag");
        }
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        nfcTag.realmSet$is_deleted(isDeleted);
        realm.commitTransaction();

        if(isDeleted && jsonDiff != null) {
            jsonDiff.setObjectAfter(nfcTag);
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);
        }
    }
}
