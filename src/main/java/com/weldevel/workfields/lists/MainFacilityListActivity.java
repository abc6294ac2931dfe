/*
 * Lists main facilities and saves the name form into Realm. The save listener edits the selected
 * facility or creates one, and writes its fields in a transaction. It then passes a before/after
 * JsonDiff with the active worker to MutationRequestManager and reloads the list.
 */
package com.weldevel.workfields.lists;

import com.weldevel.core.model.Facility;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.classes.listbuilder.EntityListBuilder;
import com.weldevel.workfields.classes.listbuilder.MainFacilityListBuilder;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.Realm;

import java.util.Map;
import java.util.UUID;

public class MainFacilityListActivity extends DefaultListActivity {
    public static final String TAG = "MainFacilityListActivity";

    @Override
    public EntityListBuilder getEntityListBuilder() {
        if (entityListBuilder == null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            entityListBuilder = new MainFacilityListBuilder(worker);
        }
        return entityListBuilder;
    }

    @Override
    public String getListTitleString() {
        return  getString(R.string.main_facility);
    }

    @Override
    public SimpleFormFragment.OnSaveListener getOnSaveListener() {
        SimpleFormFragment.OnSaveListener onSaveListener = new SimpleFormFragment.OnSaveListener() {
            @Override
            public void onSave(Map map) {
                // A diff with only the type name serves new objects; for edits it is replaced by
                // one built from the facility before its fields change.
                JsonDiff diffify = new JsonDiff("Facility");
                Worker worker = SessionManager.getInstance().getActiveWorker();
                Realm realm = WeldevelApp.getRealm();
                realm.beginTransaction();
                // create new object if None
                Facility m = null;
                // editable is the inherited entity picked for editing; null means a new Facility
                // keyed by a random UUID string.
                if (editable != null) {
                    m = (Facility) editable;
                    diffify = new JsonDiff(m, "Facility");
                } else {
                    m = realm.createObject(Facility.class, UUID.randomUUID().toString());
                }
                m.realmSet$name(map.get("name").toString());
                // Company is taken from the active worker on every save, including edits.
                m.realmSet$company(worker.realmGet$company());
                // Only this flag is set; the secondary flag is not touched.
                m.realmSet$is_main_facility(true);
                realm.commitTransaction();

                // register mutation request
                diffify.setObjectAfter(m);
                MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diffify, worker);
                // refresh list view
                setListView();
            }
        };
        return  onSaveListener;
    }


}
