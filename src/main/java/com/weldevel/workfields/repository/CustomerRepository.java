/*
 * Finds Customer records by uuid in the app's Realm.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.Customer;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

public class CustomerRepository extends AbstractBaseRepository {
    public static final String TAG = "CustomerRepository";

    public CustomerRepository(Worker worker) {
        super(worker);
    }

    public Customer getByUuid(String uuid) {
        // A null uuid returns null early; findFirst returns null when nothing matches.
        if (uuid == null) {
            return null;
        }
        return WeldevelApp.getRealm().where(Customer.class).equalTo("uuid", uuid).findFirst();
    }

}
