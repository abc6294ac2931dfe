/*
 * Finds CostAccount records by uuid in the app's Realm.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.CostAccount;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

public class CostAccountRepository extends AbstractBaseRepository {
    public static final String TAG = "ProjectRepository";

    public CostAccountRepository(Worker worker) {
        super(worker);
    }

    public CostAccount getByUuid(String uuid) {
        // A null uuid returns null without a query; a uuid with no match also yields null.
        if (uuid == null) {
            return null;
        }
        return WeldevelApp.getRealm().where(CostAccount.class).equalTo("uuid", uuid).findFirst();
    }

}
