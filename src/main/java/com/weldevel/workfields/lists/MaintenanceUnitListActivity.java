/*
 * Lists maintenance units and saves the name-only form into Realm. On save the listener updates
 * the unit being edited or creates one keyed by a random UUID. It sets the unit's name and the
 * active worker's company inside a transaction. It then broadcasts a mutation request built from a
 * before/after JsonDiff and reloads the list.
 */
package com.weldevel.workfields.lists;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.MaintenanceUnit;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.classes.listbuilder.EntityListBuilder;
import com.weldevel.workfields.classes.listbuilder.MaintenanceUnitListBuilder;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.Realm;

import java.util.Map;
import java.util.UUID;

public class MaintenanceUnitListActivity extends DefaultListActivity {

    public static final String TAG = "MaintenanceUnitListActivity";

    @Override
    public EntityListBuilder getEntityListBuilder() {
        // Created once on the first call and then reused, so the logged worker is read only at
        // that point.
        if (entityListBuilder == null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            entityListBuilder = new MaintenanceUnitListBuilder(worker);
        }
        return entityListBuilder;
    }

    @Override
    public String getListTitleString() {
        return  getString(R.string.maintenance_unit);
    }

    @Override
    public SimpleFormFragment.OnSaveListener getOnSaveListener() {

        SimpleFormFragment.OnSaveListener onSaveListener = new SimpleFormFragment.OnSaveListener() {
            @Override
            public void onSave(Map elements) {
                // Kept for new units; when editing it is rebuilt from the unit while the unit
                // still holds its old values.
                JsonDiff diffify = new JsonDiff("MaintenanceUnit");
                Worker worker = SessionManager.getInstance().getActiveWorker();
                Realm realm = WeldevelApp.getRealm();
                // Realm requires writes to managed objects and createObject to happen inside this
                // transaction.
                realm.beginTransaction();
                // create new object if None
                MaintenanceUnit m = null;
                if (editable != null) {
                    m = (MaintenanceUnit) editable;
                    diffify = new JsonDiff(m, "MaintenanceUnit");
                } else {
                    m = realm.createObject(MaintenanceUnit.class, UUID.randomUUID().toString());
                }
                // The form always supplies "name"; it is copied as entered, empty text included.
                m.realmSet$name(elements.get("name").toString());
                m.realmSet$company(worker.realmGet$company());
                realm.commitTransaction();
                LogHelper.d(TAG, "saving MaintenanceUnit ...");

                // register mutation request
                diffify.setObjectAfter(m);
                // Uses the active worker, not the logged one that built the list.
                MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diffify, worker);
                // refresh list view
                setListView();
            }
        };
        return onSaveListener;
    }

}
