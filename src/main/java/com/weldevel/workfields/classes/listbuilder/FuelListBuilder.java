/*
 * Lists the fuels of the worker's company that are neither deleted nor archived, sorted by name.
 * Filtering, stats and ordering are left to EntityListBuilder under ATTRIBUTE_FUEL.
 */
package com.weldevel.workfields.classes.listbuilder;

import com.weldevel.core.model.Fuel;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

import io.realm.RealmResults;

public class FuelListBuilder extends EntityListBuilder {

    /**
     * Hides the base class field of the same name; getEntityAttributeType below returns this one.
     * Stats have no branch for fuel, so usage sorting leaves the order unchanged.
     */
    protected int attributeType = EntityAttributeStats.ATTRIBUTE_FUEL;

    public FuelListBuilder(Worker worker) {
        this.worker = worker;
    }

    @Override
    public int getEntityAttributeType() {
        return attributeType;
    }

    @Override
    protected RealmResults getRealmCollection() {
        // Reads the worker's company uuid, so both must be set.
        RealmResults collection = WeldevelApp.getRealm().where(Fuel.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .findAll();
        return collection.sort("name");
    }


}
