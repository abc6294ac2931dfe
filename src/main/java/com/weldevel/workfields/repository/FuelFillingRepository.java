/*
 * Manages FuelFilling records for one worker: lookup by uuid, detached copies, a single draft, and
 * the list of finished fillings. getOrCreateDraft finds the first draft owned by the worker or
 * creates one, then aligns its journey form link with the form passed in. getList returns only
 * non-draft, non-deleted, non-archived fillings, newest filling time first.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FuelFillingRepository extends AbstractBaseRepository {
    public static final String TAG = "FuelFillingRepository";

    public FuelFillingRepository(Worker worker) {
        super(worker);
    }

    public FuelFilling getByUuid(String uuid) {
        return WeldevelApp.getRealm().where(FuelFilling.class).equalTo("uuid", uuid).findFirst();
    }

    public FuelFilling unbind(FuelFilling fuelFilling) {
        // Returns a copy detached from Realm; changes to it are not stored unless it is written
        // back. The argument must be a managed object.
        return WeldevelApp.getRealm().copyFromRealm(fuelFilling);
    }

    /* NULL-iga get ei ole mõistlik! Tuleb lisada totsem viis draft dokkude loomisega tegelemiseks ....  */
    public FuelFilling getOrCreateDraft() {
        // Same as passing no journey form and no facility: a newly created draft gets a null
        // facility, and an existing draft's journey form link is cleared.
        return getOrCreateDraft(null, null);
    }

    public FuelFilling getOrCreateDraft(JourneyForm activeJourneyForm) {
        // With a form given, the draft takes its facility, worker and journey form from it.
        return getOrCreateDraft(activeJourneyForm, null);
    }

    public FuelFilling getOrCreateDraft(JourneyForm activeJourneyForm, Facility activeFacility) {
        LogHelper.d(TAG, "getOrCreateDraft()");

        Realm realm = WeldevelApp.getRealm();
        // Only one draft per worker is used; findFirst returns a single match even if several
        // drafts exist.
        FuelFilling dra = realm.where(FuelFilling.class)
                .equalTo("is_draft", true)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .findFirst();

        /* Create */
        if (dra == null) {
            realm.beginTransaction();
            // A new draft gets a random UUID as its primary key, this worker as owner and the
            // given facility, which may be null.
            dra = realm.createObject(FuelFilling.class, UUID.randomUUID().toString());
            dra.realmSet$worker(worker);
            dra.realmSet$facility(activeFacility);
            dra.realmSet$is_draft(true);
            realm.commitTransaction();
        }

        /* Update journey etc details if we have active journey form */
        if (activeJourneyForm != null) {
            // An active form overwrites facility and worker from the form. If the form belongs to
            // another worker, the draft moves to that worker, and a later lookup by this worker's
            // uuid will not find it.
            realm.beginTransaction();
            dra.realmSet$facility(activeJourneyForm.realmGet$facility());
            dra.realmSet$worker(activeJourneyForm.realmGet$worker());
            dra.realmSet$journey_form(activeJourneyForm);
            realm.commitTransaction();
        } else if (dra.realmGet$journey_form() != null) {
            realm.beginTransaction();
            dra.realmSet$journey_form(activeJourneyForm);
            realm.commitTransaction();
        }

        LogHelper.d(TAG, "getOrCreateDraft(), fuel filling UUID=" + dra.realmGet$uuid());
        return dra;
    }

    public FuelFilling createOrUpdate(Map<String, Object> data) {
        FuelFilling fuelFilling = new FuelFilling();

        return fuelFilling;
    }

    public List<FuelFilling> getList() {
        List<FuelFilling> list = new ArrayList<FuelFilling>();

        Realm realm = WeldevelApp.getRealm();
        // Only this worker's fillings; drafts are excluded below, so an unsaved draft never shows
        // in the list.
        RealmQuery<FuelFilling> query = realm.where(FuelFilling.class)
                .equalTo("worker.uuid", worker.realmGet$uuid());

        RealmResults<FuelFilling> results = query.equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .equalTo("is_draft", false)
                .findAll().sort("filling_time_timestamp", Sort.DESCENDING);

        Iterator<FuelFilling> it = results.iterator();
        while (it.hasNext()) {
            FuelFilling rec = it.next();
            list.add(rec);
        }

        return list;
    }


}
