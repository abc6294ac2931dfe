/*
 * Lists work objects and saves a name-and-address form as a Workobject in Realm. getFormType
 * returns 2, so the form shows the address field. On save the listener looks up a default category
 * and updates the edited work object or creates one. It sets the fields in a transaction, then
 * broadcasts a before/after JsonDiff with the active worker and reloads the list.
 */
package com.weldevel.workfields.lists;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workobject;
import com.weldevel.core.model.WorkobjectCategory;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.classes.listbuilder.EntityListBuilder;
import com.weldevel.workfields.classes.listbuilder.WorkobjectListBuilder;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.Realm;

import java.util.Map;
import java.util.UUID;

public class WorkobjectListActivity extends DefaultListActivity {

    public static final String TAG = "WorkobjectListActivity";

    @Override
    public EntityListBuilder getEntityListBuilder() {
        if (entityListBuilder == null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            entityListBuilder = new WorkobjectListBuilder(worker);
        }
        return entityListBuilder;
    }

    @Override
    public String getListTitleString() {
        return  getString(R.string.workobject);
    }

    @Override
    public SimpleFormFragment.OnSaveListener getOnSaveListener() {
        SimpleFormFragment.OnSaveListener onSaveListener = new SimpleFormFragment.OnSaveListener() {
            @Override
            public void onSave(Map map) {
                JsonDiff diffify = new JsonDiff("Workobject");
                Worker worker = SessionManager.getInstance().getActiveWorker();
                Realm realm = WeldevelApp.getRealm();
                // Queried before the transaction starts; if no category has id 7, findFirst
                // returns null and that null is stored as the category.
                WorkobjectCategory defaultCategory = WeldevelApp.getRealm().where(WorkobjectCategory.class).equalTo("id", 7).findFirst();
                realm.beginTransaction();
                // create new object if None
                Workobject m = null;
                // A non-null inherited editable is changed in place, with its diff taken before
                // the setters run.
                if (editable != null) {
                    m = (Workobject) editable;
                    diffify = new JsonDiff(m, "Workobject");
                } else {
                    m = realm.createObject(Workobject.class, UUID.randomUUID().toString());
                }
                m.realmSet$name(map.get("name").toString());
                // The map holds "address" only while the address field is visible, which
                // getFormType returning 2 arranges.
                m.realmSet$location_address(map.get("address").toString());
                // Edits also reset the category to the default and the agrifield flag to false.
                m.realmSet$workobject_category(defaultCategory);
                m.realmSet$is_agrifield(false);
                m.realmSet$company(worker.realmGet$company());
                LogHelper.d(TAG, "address="+map.get("address").toString());
                realm.commitTransaction();

                // register mutation request
                diffify.setObjectAfter(m);
                // Broadcast only after commit, with the active worker.
                MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diffify, worker);
                // refresh list view
                setListView();
            }
        };
        return onSaveListener;
    }

    // form with name and address fields
    @Override
    public int getFormType () {
        return 2;
    }


}
