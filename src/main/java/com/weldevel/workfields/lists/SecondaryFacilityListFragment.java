/*
 * Tab page for secondary facilities: init replaces the inherited list builder with a new
 * SecondaryFacilityListBuilder for the logged-in worker.
 */
package com.weldevel.workfields.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.workfields.classes.listbuilder.SecondaryFacilityListBuilder;
import com.weldevel.workfields.manager.SessionManager;

public class SecondaryFacilityListFragment  extends DefaultListFragment {
    @Override
    protected void init() {

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        entityListBuilder = new SecondaryFacilityListBuilder(worker);
    }
}
