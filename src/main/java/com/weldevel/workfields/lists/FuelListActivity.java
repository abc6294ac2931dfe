/*
 * Lists fuel under the fuel title, using a FuelListBuilder made for the logged-in worker.
 */
package com.weldevel.workfields.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.listbuilder.EntityListBuilder;
import com.weldevel.workfields.classes.listbuilder.FuelListBuilder;
import com.weldevel.workfields.manager.SessionManager;

public class FuelListActivity extends DefaultListActivity {

    public final static String TAG = "FuelListActivity";

    @Override
    public String getListTitleString() {
        return getString(R.string.fuel);
    }

    @Override
    public EntityListBuilder getEntityListBuilder() {
        // Built on the first call and cached in the inherited field, so the session's logged
        // worker is read only once per activity instance.
        if (entityListBuilder == null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            entityListBuilder = new FuelListBuilder(worker);
        }
        return entityListBuilder;
    }
}
