/*
 * Lists projects and saves the name form as a Project in Realm. The save listener updates the
 * project being edited or creates one with a random UUID key. It sets the name and the active
 * worker's company within one transaction. It then reports the change through a before/after
 * JsonDiff to MutationRequestManager and refreshes the list.
 */
package com.weldevel.workfields.lists;

import com.weldevel.core.model.Project;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.classes.listbuilder.EntityListBuilder;
import com.weldevel.workfields.classes.listbuilder.ProjectListBuilder;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.Realm;

import java.util.Map;
import java.util.UUID;

public class ProjectListActivity extends DefaultListActivity {

    public final static String TAG = "ProjectListActivity";

    @Override
    public EntityListBuilder getEntityListBuilder() {
        // Lazily built once; later calls reuse it.
        if (entityListBuilder == null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            entityListBuilder = new ProjectListBuilder(worker);
        }
        return entityListBuilder;
    }

    @Override
    public String getListTitleString() {
        return  getString(R.string.project);
    }

    @Override
    public SimpleFormFragment.OnSaveListener getOnSaveListener() {
        SimpleFormFragment.OnSaveListener onSaveListener = new SimpleFormFragment.OnSaveListener() {
            @Override
            public void onSave(Map elements) {
                // Serves new projects; when editing, it is replaced by a diff built from the
                // project before its fields change.
                JsonDiff diffify = new JsonDiff("Project");
                Worker worker = SessionManager.getInstance().getActiveWorker();
                Realm realm = WeldevelApp.getRealm();
                realm.beginTransaction();
                // create new object if None
                Project m = null;
                // A non-null editable is cast to Project and changed in place; null creates a new
                // record.
                if (editable != null) {
                    m = (Project) editable;
                    diffify = new JsonDiff(m, "Project");
                } else {
                    m = realm.createObject(Project.class, UUID.randomUUID().toString());
                }
                m.realmSet$name(elements.get("name").toString());
                m.realmSet$company(worker.realmGet$company());
                // The diff's after object is set only after commit, once the changes are written.
                realm.commitTransaction();

                // register mutation request
                diffify.setObjectAfter(m);
                MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diffify, worker);
                // refresh list view
                setListView();
            }
        };
        return onSaveListener;
    }

}
