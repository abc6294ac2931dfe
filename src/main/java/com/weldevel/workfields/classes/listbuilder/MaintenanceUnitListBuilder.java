/*
 * Supplies the maintenance units of the worker's company that are not deleted or archived, sorted
 * by name, and reports the maintenance-unit attribute type. The list can optionally be narrowed to
 * the customer held in the active parameters bundle.
 */
package com.weldevel.workfields.classes.listbuilder;

import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.MaintenanceUnit;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.RealmQuery;
import io.realm.RealmResults;

public class MaintenanceUnitListBuilder extends EntityListBuilder {

    public MaintenanceUnitListBuilder(Worker worker) {
        this.worker = worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        RealmResults collection;
        ActiveParametersBundle bundle = SessionManager.getInstance().getActiveParametersbundle();
        WorkerProperties properties = SessionManager.getInstance().getLoggedWorkerProperties();
        // The company filter dereferences worker and its company unconditionally, so both must be
        // non-null.
        RealmQuery query = WeldevelApp.getRealm().where(MaintenanceUnit.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false);

        // The customer filter applies only when a bundle with a customer uuid exists and the
        // logged-in worker's properties enable list relations. If any of these is missing, units
        // of all customers are listed.
        if (bundle != null &&
                bundle.realmGet$customer() != null &&
                bundle.realmGet$customer().realmGet$uuid() != null &&
                properties != null && properties.realmGet$use_list_relations()) {
            query = query.equalTo("customer.uuid", bundle.realmGet$customer().realmGet$uuid());
        }

        collection = query
                .findAll()
                .sort("name");

        return collection;
    }

    @Override
    public int getEntityAttributeType() {
        return EntityAttributeStats.ATTRIBUTE_MAINTENANCE_UNIT;
    }
}
