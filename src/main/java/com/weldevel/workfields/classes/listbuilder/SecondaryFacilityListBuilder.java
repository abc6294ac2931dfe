/*
 * Supplies the worker company's secondary facilities that are neither deleted nor archived, sorted
 * by name. It also supplies the facility-type ids related to the worktype held in the session's
 * active parameters bundle. Relation records are matched in both directions,
 * worktype-to-facility-type and facility-type-to-worktype, and are skipped when marked deleted.
 * The relation lookup matches the main-facility builder; only the facility flag and the reported
 * attribute type differ.
 */
package com.weldevel.workfields.classes.listbuilder;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.WeldevelObjectRelation;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Worktype;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SecondaryFacilityListBuilder extends EntityListBuilder {

    public SecondaryFacilityListBuilder(Worker worker) {
        this.worker = worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        RealmResults collection;
        // The worker's company is dereferenced unconditionally, so the builder must be built with
        // a worker that has a company.
        collection = WeldevelApp.getRealm().where(Facility.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .equalTo("is_secondary_facility", true)
                .findAll()
                .sort("name");

        return collection;
    }

    @Override
    public List<Integer> getRelationsIdList() {

        List<Integer> showOnly = new ArrayList<>();
        SessionManager.getInstance().getLoggedWorkerWorkplace();
        ActiveParametersBundle activeParametersbundle = SessionManager.getInstance().getActiveParametersbundle();
        // Without an active bundle or a selected worktype, no queries run and an empty list is
        // returned.
        if (activeParametersbundle != null) {
            Worktype worktype = activeParametersbundle.realmGet$worktype();

            if (worktype != null) {
                // Here the worktype sits in first_id and the related id is taken from second_id.
                // The second query swaps both sides, so a pair recorded both ways contributes its
                // id twice.
                RealmResults<WeldevelObjectRelation> collection1 = WeldevelApp.getRealm().where(WeldevelObjectRelation.class)
                        .equalTo("first_entity_name", "worktype")
                        .equalTo("second_entity_name", "facility_type")
                        .equalTo("first_id", worktype.realmGet$id())
                        .equalTo("is_deleted", false)
                        .findAll();
                LogHelper.d("EntityListBuilder", "showOnly collection1.size = " + collection1.size());
                for (WeldevelObjectRelation pair : collection1) {
                    showOnly.add(pair.realmGet$second_id());
                }

                RealmResults<WeldevelObjectRelation> collection2 = WeldevelApp.getRealm().where(WeldevelObjectRelation.class)
                        .equalTo("first_entity_name", "facility_type")
                        .equalTo("second_entity_name", "worktype")
                        .equalTo("second_id", worktype.realmGet$id())
                        .equalTo("is_deleted", false)
                        .findAll();

                for (WeldevelObjectRelation pair : collection2) {
                    showOnly.add(pair.realmGet$first_id());
                }
            }
        }

        LogHelper.d("EntityListBuilder", "showOnly.size=" + showOnly.size());
        return showOnly;
    }

    @Override
    public int getEntityAttributeType() {
        return EntityAttributeStats.ATTRIBUTE_SECONDARY_FACILITY;
    }
}
