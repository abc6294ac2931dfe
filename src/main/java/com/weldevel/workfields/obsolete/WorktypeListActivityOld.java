/*
 * Worktype variant of the base list screen. Rows come from WorktypeListBuilder for the logged-in
 * worker. The dialog's Save creates a Worktype owned by that worker's company, or renames an
 * existing one, then clears the edit target and rebuilds the list.
 */
package com.weldevel.workfields.obsolete;

import android.os.Bundle;

import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Worktype;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.listbuilder.WorktypeListBuilder;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class WorktypeListActivityOld extends DefaultListActivityOld {

    public static String TAG = "WorktypeListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_list);

        // initDrawer runs after the layout is set again on top of the one from the base onCreate.
        initDrawer();
    }

    protected List<WeldevelListableEntity> getDataset() {
        // A new builder is made on each call, so every reloadList reflects the current Realm data
        // for the logged-in worker.
        return (new WorktypeListBuilder(SessionManager.getInstance().getLoggedWorker())).getList();
    }

    protected List<WeldevelListableEntity> getDataset_Old() {
        List<WeldevelListableEntity> list = new ArrayList<WeldevelListableEntity>();

        /* Loading list of possible worktypes */
        Worker worker = getLoggedUser().realmGet$worker();
        // Limits the query to worktypes of the logged-in user's worker's company, then drops
        // deleted and archived rows and sorts by name.
        RealmQuery<Worktype> query = getRealm().where(Worktype.class).equalTo("company.uuid", worker.realmGet$company().realmGet$uuid());
        RealmResults<Worktype> results = query.equalTo("is_deleted", false).equalTo("is_archived", false).findAll().sort("name");
        Iterator<Worktype> it = results.iterator();
        while (it.hasNext()) {
            Worktype worktype = it.next();
            // Each row gets the current time and a fixed use count of 10 before it is added.
            worktype.last_used_timestamp = TimeUtils.getCurrentTimestamp();
            worktype.times_used = 10;
            list.add(worktype);
        }

        return list;
    }

    @Override
    protected void saveItem(String itemName, String uuid) {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        Worktype item;
        if (uuid == null) {
            // A null uuid creates a new row keyed by a random UUID and owned by the logged-in
            // worker's company.
            item = realm.createObject(Worktype.class, UUID.randomUUID().toString());
            item.realmSet$company(worker.realmGet$company());
        } else {
            item = realm.where(Worktype.class).equalTo("uuid", uuid).findFirst();
        }
        // When no row matches the given uuid, item is null and the rename is skipped, but the
        // transaction still commits.
        if (item != null) {
            item.realmSet$name(itemName);
        }
        realm.commitTransaction();
        // Clearing the edit target first makes the next add-button tap create a new item;
        // reloadList then shows the saved name.
        removeEditable();
        reloadList();
    }


}
