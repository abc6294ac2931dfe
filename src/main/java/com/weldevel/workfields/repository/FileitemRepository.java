/*
 * Reads Fileitem records: a single one by uuid, or every file of the worker's company, newest
 * first.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.Fileitem;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileitemRepository extends AbstractBaseRepository {
    public static final String TAG = "FileitemRepository";

    public FileitemRepository(Worker worker) {
        super(worker);
    }

    public Fileitem getByUuid(String uuid) {
        // The uuid is passed straight into the query.
        return WeldevelApp.getRealm().where(Fileitem.class).equalTo("uuid", uuid).findFirst();
    }

    public List<Fileitem> getList() {
        List<Fileitem> list = new ArrayList<Fileitem>();

        Realm realm = WeldevelApp.getRealm();
        // Scopes by the company of each file's worker, so the list includes files from every
        // worker in the same company, not only this worker's.
        RealmQuery<Fileitem> query = realm.where(Fileitem.class)
                .equalTo("worker.company.uuid", worker.realmGet$company().realmGet$uuid());

        // Sorted descending by creation timestamp, so the newest file comes first.
        RealmResults<Fileitem> results = query.sort("created_at_timestamp", Sort.DESCENDING).findAll();

        // Copies the live results into a plain ArrayList so callers get an ordinary List.
        Iterator<Fileitem> it = results.iterator();
        while (it.hasNext()) {
            Fileitem entry = it.next();
            list.add(entry);
        }

        return list;
    }

}
