/*
 * Looks up Worktype records by uuid in Realm and also offers a generic uuid lookup for any Realm
 * model class.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Worktype;
import com.weldevel.workfields.WeldevelApp;

import io.realm.RealmModel;

public class WorktypeRepository extends AbstractBaseRepository {
    public static final String TAG = "WorktypeRepository";

    public WorktypeRepository(Worker worker) {
        super(worker);
    }

    @Override
    public Worktype getByUuid(String uuid) {
        if(uuid == null) {return null;}
        return  WeldevelApp.getRealm()
                .where(Worktype.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }

    /**
     * Works for any model with a field named uuid; unlike the typed overload it does not return
     * early on a null uuid but passes it to the query.
     */
    public <E extends RealmModel> E getByUuid(Class<E> modelClass, String uuid) {
        return WeldevelApp.getRealm()
                .where(modelClass)
                .equalTo("uuid", uuid)
                .findFirst();
    }

}
