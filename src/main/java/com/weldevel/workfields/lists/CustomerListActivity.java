/*
 * Lists customers for the logged-in worker and saves form input as Customer records in Realm. The
 * builder is created lazily on first request and reused. On save, the customer is created or
 * updated inside one Realm transaction, a JsonDiff records its state before and after, a mutation
 * request is broadcast for the active worker, and the list view is rebuilt.
 */
package com.weldevel.workfields.lists;

import com.weldevel.core.model.Customer;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.classes.listbuilder.CustomerListBuilder;
import com.weldevel.workfields.classes.listbuilder.EntityListBuilder;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.Realm;

import java.util.Map;
import java.util.UUID;

public class CustomerListActivity extends DefaultListActivity {

    public static final String TAG = "CustomerListActivity";

    @Override
    public EntityListBuilder getEntityListBuilder() {
        if (this.entityListBuilder==null) {
            Worker logged_worker = SessionManager.getInstance().getLoggedWorker();
            this.entityListBuilder = new CustomerListBuilder(logged_worker);
        }
        return this.entityListBuilder;
    }

    public String getListTitleString() {
        return getString(R.string.customer);
    }

    @Override
    public SimpleFormFragment.OnSaveListener getOnSaveListener() {
        return new SimpleFormFragment.OnSaveListener() {
            @Override
            public void onSave(Map map) {
                JsonDiff diff = new JsonDiff("Customer");
                Worker worker = SessionManager.getInstance().getActiveWorker();
                Customer customer;
                Realm realm = WeldevelApp.getRealm();
                realm.beginTransaction();
                // editable is null for a new entry, which then gets a random UUID as primary key;
                // an existing entry seeds the diff with its state before the change.
                if (editable!=null) {
                    // we rather log the changes
                    customer = (Customer)editable;
                    diff = new JsonDiff(customer,"Customer");

                } else {
                    customer = realm.createObject(Customer.class, UUID.randomUUID().toString());
                }
                // assign values to object with setters
                customer.realmSet$name(map.get("name").toString());
                // The company comes from the active worker, while the list builder uses the logged
                // worker.
                customer.realmSet$company(worker.realmGet$company());
                realm.commitTransaction();
                // The after state is captured only once the transaction has committed, so the
                // broadcast mutation carries the stored values.
                diff.setObjectAfter(customer);
                // create a mutation request and broadcast it
                MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diff, worker);
                setListView();
            }
        };
    }

}
