/*
 * Reads work objects from Realm by uuid, or as the list of active objects belonging to the
 * repository worker's company.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workobject;
import com.weldevel.workfields.WeldevelApp;

import java.util.ArrayList;
import java.util.List;

public class WorkobjectRepository extends AbstractBaseRepository {
    public static String TAG = "WorkobjectRepository";

    public WorkobjectRepository(Worker worker) {
        super(worker);
    }

    @Override
    public Workobject getByUuid(String uuid) {
        if(uuid == null) {return null;}
        return WeldevelApp.getRealm()
                .where(Workobject.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }

    public List<Workobject> getList() {
        List<Workobject> others = new ArrayList<>();
        // A worker without a company gets an empty list with no query; otherwise each non-deleted,
        // non-archived object of that company is copied in the order Realm returns it, since no
        // sort is applied.
        if(worker.realmGet$company() == null) {return others;}
        for (Workobject workobject : WeldevelApp.getRealm()
                .where(Workobject.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .findAll()) {
            others.add(workobject);
        }

        return others;
    }
}
