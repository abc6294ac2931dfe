/*
 * Worktype list fragment. Its dataset is every worktype of the logged-in worker's company that is
 * neither deleted nor archived, sorted by name. Each row is stamped with the current time and a
 * use count of 10 before it is returned.
 */
package com.weldevel.workfields.obsolete;

import android.os.Bundle;

import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Worktype;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.lists.DefaultListFragment;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WorktypeListFragment extends DefaultListFragment {
    private static final String TAG = "WorktypeListFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Obsolete, replaced by WorktypeListBuilder
    protected List<WeldevelListableEntity> getDataset() {
        List<WeldevelListableEntity> list = new ArrayList<WeldevelListableEntity>();

        /* Loading list of possible worktypes */
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        // Uses the app-wide Realm instance, not one held by the fragment.
        Realm realm = WeldevelApp.getRealm();
        RealmQuery<Worktype> query = realm.where(Worktype.class).equalTo("company.uuid", worker.realmGet$company().realmGet$uuid());
        // Filters on both flags before sorting, so archived or deleted worktypes never appear even
        // if they belong to the company.
        RealmResults<Worktype> results = query.equalTo("is_deleted", false).equalTo("is_archived", false).findAll().sort("name");
        Iterator<Worktype> it = results.iterator();
        while (it.hasNext()) {
            Worktype worktype = it.next();
            // Sets the fields directly on each Realm result; the same values apply to every row.
            worktype.last_used_timestamp = TimeUtils.getCurrentTimestamp();
            worktype.times_used = 10;
            list.add(worktype);
        }

        return list;
    }

}
