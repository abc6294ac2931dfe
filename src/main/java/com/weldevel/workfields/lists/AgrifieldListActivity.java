/*
 * Lists agrifields for the logged-in worker and saves form input as Workobject records in Realm.
 * The list builder is created lazily on first request and reused afterwards. On save, the object
 * is created or updated inside one Realm transaction, a JsonDiff records its state before and
 * after, a mutation request is broadcast for the active worker, and the list view is rebuilt. The
 * builder is tied to the logged worker, while saved objects take the active worker's company.
 */
package com.weldevel.workfields.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workobject;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.classes.listbuilder.AgrifieldListBuilder;
import com.weldevel.workfields.classes.listbuilder.EntityListBuilder;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.Realm;

import java.util.Map;
import java.util.UUID;

public class AgrifieldListActivity extends DefaultListActivity {

    public static final String TAG = "WorkobjectListActivity";


    @Override
    public EntityListBuilder getEntityListBuilder() {
        if (this.entityListBuilder==null) {
            Worker logged_worker = SessionManager.getInstance().getLoggedWorker();
            this.entityListBuilder = new AgrifieldListBuilder(logged_worker);
        }
        return this.entityListBuilder;
    }

    public String getListTitleString() {
        return getString(R.string.agrifield);
    }

    @Override
    public SimpleFormFragment.OnSaveListener getOnSaveListener() {
        return new SimpleFormFragment.OnSaveListener() {
            @Override
            public void onSave(Map map) {
                JsonDiff diff = new JsonDiff("Workobject");
                Worker worker = SessionManager.getInstance().getActiveWorker();
                Workobject wo;
                Realm realm = WeldevelApp.getRealm();
                realm.beginTransaction();
                // editable is null for a new entry, which then gets a random UUID as primary key;
                // an existing entry seeds the diff with its state before the change.
                if (editable!=null) {
                    // we rather log the changes
                    wo = (Workobject)editable;
                    diff = new JsonDiff(wo,"Workobject");

                } else {
                    wo = realm.createObject(Workobject.class, UUID.randomUUID().toString());
                }
                // assign values to object with setters
                wo.realmSet$name(map.get("name").toString());
                wo.realmSet$company(worker.realmGet$company());
                realm.commitTransaction();
                // The after state is captured only once the transaction has committed, so the
                // mutation request carries the stored name and company.
                diff.setObjectAfter(wo);
                // create a mutation request and broadcast it
                MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diff, worker);
                setListView();
            }
        };
    }

}
