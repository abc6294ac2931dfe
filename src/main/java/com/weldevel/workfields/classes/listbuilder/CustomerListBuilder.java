/*
 * Supplies the customers of the worker's company that are neither deleted nor archived, sorted by
 * name. EntityListBuilder then filters, annotates and orders them under ATTRIBUTE_CUSTOMER.
 */
package com.weldevel.workfields.classes.listbuilder;

import com.weldevel.core.model.Customer;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

import io.realm.RealmResults;

public class CustomerListBuilder extends EntityListBuilder {


    public CustomerListBuilder(Worker worker) {
        this.worker = worker;
    }


    @Override
    protected RealmResults getRealmCollection() {
        // Dereferences the worker's company, so both must be set before getList runs.
        RealmResults collection = WeldevelApp.getRealm().where(Customer.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .findAll();
        return collection.sort("name");
    }

    @Override
    public int getEntityAttributeType() {
        return EntityAttributeStats.ATTRIBUTE_CUSTOMER;
    }
}
