/*
 * Manages one worker's signed documents in Realm. getOrCreateDraft reuses the worker's first
 * stored draft or creates one, and the Workdone variants fill it with the work record's reference
 * and a text summary. saveAndBroadcast stores a document as final and broadcasts it as a mutation
 * request, and getList returns the worker's active documents for display.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.SigningSettings;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.model.SignedDocument;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.manager.MutationRequestManager;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SignedDocumentRepository extends AbstractBaseRepository {
    public static String TAG = "SignedDocumentRepository";

    public SignedDocumentRepository(Worker worker) {
        super(worker);
    }

    @Override
    public SignedDocument getByUuid(String uuid) {
        return WeldevelApp.getRealm()
                .where(SignedDocument.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }



    public SignedDocument getOrCreateDraft(Workdone workdone) {
        SigningSettings signingSettings = new SigningSettings(null);
        return getOrCreateDraft(workdone, signingSettings);
    }
    public SignedDocument getOrCreateDraft(Workdone workdone, SigningSettings signingSettings) {
        // The draft is fetched or created first, in its own transaction, because the fields below
        // can only be set on a managed object inside a write transaction; content is overwritten
        // on every call.
        SignedDocument signedDocument = getOrCreateDraft();
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        signedDocument.realmSet$entity_name("Workdone");
        signedDocument.realmSet$related_uuid_str(workdone.realmGet$uuid());
        String summary = SummaryBuilder.getFullSummary(workdone, "\n", signingSettings);
        signedDocument.realmSet$content(summary);
        realm.commitTransaction();
        return signedDocument;
    }

    @Override
    public SignedDocument getOrCreateDraft() {
        LogHelper.d(TAG, "getOrCreateDraft()");
        Realm realm = WeldevelApp.getRealm();
        // Only drafts of the repository's worker match; if none exists, a new one is created with
        // a random UUID as primary key, linked to the worker and flagged is_draft.
        SignedDocument signedDocument = realm.where(SignedDocument.class)
                .equalTo("is_draft", true)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .findFirst();
        if(signedDocument == null) {
            realm.beginTransaction();
            signedDocument = realm.createObject(SignedDocument.class, UUID.randomUUID().toString());
            signedDocument.realmSet$worker(worker);
            signedDocument.realmSet$is_draft(true);
            realm.commitTransaction();
        }
        LogHelper.d(TAG, "getOrCreateDraft(), fuel filling UUID=" + signedDocument.realmGet$uuid());
        return signedDocument;
    }

    public SignedDocument unbind(SignedDocument signedDocument) {
        Realm realm = WeldevelApp.getRealm();
        // copyFromRealm returns an unmanaged, detached copy, so edits to it do not reach the
        // database until it is passed to saveAndBroadcast.
        return realm.copyFromRealm(signedDocument);
    }

    public List<SignedDocument> getList() {
        List<SignedDocument> others = new ArrayList<>();
        // Each draft is inserted at index 0, so drafts end up reversed relative to the sort:
        // drafts signed at 20 and then 10 come out as [10, 20, ...non-drafts].
        for(SignedDocument signedDocument : WeldevelApp.getRealm()
                .where(SignedDocument.class)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .sort("signing_time_timestamp", Sort.DESCENDING)
                .findAll()) {
            if(signedDocument.realmGet$is_draft()==true) {
                others.add(0, signedDocument); // drafts always at front
            } else {
                others.add(signedDocument);
            }
        }

        return others;
    }


    public void saveAndBroadcast(SignedDocument signedDocument) {
        // These setters run before any transaction is opened, which Realm only permits on an
        // unmanaged object such as one returned by unbind.
        signedDocument.realmSet$worker(worker);
        signedDocument.realmSet$is_draft(false);

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        SignedDocument savedDocument = realm.copyToRealmOrUpdate(signedDocument);
        realm.commitTransaction();

        // The diff gets only an after-object, taken from the managed copy returned by
        // copyToRealmOrUpdate, and is broadcast for the worker just set on it.
        JsonDiff jsonDiff = new JsonDiff("SignedDocument");
        jsonDiff.setObjectAfter(savedDocument);
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, savedDocument.realmGet$worker());
        LogHelper.d(TAG, "signed ...");
    }
}
