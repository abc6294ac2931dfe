/*
 * Lists material categories under the material category title, with a MaterialCategoryListBuilder
 * for the logged-in worker.
 */
package com.weldevel.workfields.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.listbuilder.EntityListBuilder;
import com.weldevel.workfields.classes.listbuilder.MaterialCategoryListBuilder;
import com.weldevel.workfields.manager.SessionManager;

public class MaterialCategoryListActivity extends DefaultListActivity {

    public final static String TAG = "MaterialCategoryListActivity";

    @Override
    public EntityListBuilder getEntityListBuilder() {
        // Built lazily on the first call and cached in the inherited field; later calls return the
        // same builder, even if the session's worker changes.
        if (entityListBuilder == null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            entityListBuilder = new MaterialCategoryListBuilder(worker);
        }
        return entityListBuilder;
    }

    @Override
    public String getListTitleString() {
        return  getString(R.string.material_category);
    }
}
