/*
 * Supplies the worktype list: Realm worktypes of the worker's company that are neither deleted nor
 * archived, sorted by name and tagged with the worktype attribute type.
 */
package com.weldevel.workfields.classes.listbuilder;

import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Worktype;
import com.weldevel.workfields.WeldevelApp;

import io.realm.RealmResults;

public class WorktypeListBuilder extends EntityListBuilder {


    public WorktypeListBuilder(Worker worker) {
        this.worker = worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        // The worker's company is dereferenced here, so a worker without a company throws a
        // NullPointerException before any query runs.
        RealmResults collection = WeldevelApp.getRealm().where(Worktype.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .findAll();
        return collection.sort("name");
    }

    @Override
    public int getEntityAttributeType() {
        return EntityAttributeStats.ATTRIBUTE_WORKTYPE;
    }
}
