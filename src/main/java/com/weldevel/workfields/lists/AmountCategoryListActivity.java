/*
 * Lists amount categories for the logged-in worker on the default list screen; the builder is
 * created on the first request and reused after that. No save handler is overridden here.
 */
package com.weldevel.workfields.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.listbuilder.AmountCategoryListBuilder;
import com.weldevel.workfields.classes.listbuilder.EntityListBuilder;
import com.weldevel.workfields.manager.SessionManager;

public class AmountCategoryListActivity extends DefaultListActivity {

    public static final String TAG = "AmountCategoryListActivity";

    @Override
    public EntityListBuilder getEntityListBuilder() {
        if (this.entityListBuilder==null) {
            Worker logged_worker = SessionManager.getInstance().getLoggedWorker();
            this.entityListBuilder = new AmountCategoryListBuilder(logged_worker);
        }
        return this.entityListBuilder;
    }

    public String getListTitleString() {
        return getString(R.string.amount_category);
    }

}
