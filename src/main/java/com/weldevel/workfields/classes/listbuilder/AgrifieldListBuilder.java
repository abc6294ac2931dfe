/*
 * Lists the agrifield work objects of the worker's company that are neither deleted nor archived,
 * sorted by name. All other list building is inherited, and the builder reports
 * ATTRIBUTE_AGRIFIELD for usage stats, selection and sort settings.
 */
package com.weldevel.workfields.classes.listbuilder;

import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workobject;
import com.weldevel.workfields.WeldevelApp;

import io.realm.RealmResults;

public class AgrifieldListBuilder extends WorkobjectListBuilder {


    public AgrifieldListBuilder(Worker worker) {
        this.worker = worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        // Reads the company uuid from the worker, so both the worker and its company must be set.
        RealmResults collection = WeldevelApp.getRealm().where(Workobject.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .equalTo("is_agrifield", true)
                .sort("name")
                .findAll();
        return collection;
    }

    @Override
    public int getEntityAttributeType() {
        return EntityAttributeStats.ATTRIBUTE_AGRIFIELD;
    }
}
