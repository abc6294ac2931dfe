/*
 * Tab page listing materials: init sets the inherited list builder to a new MaterialListBuilder
 * for the session's logged-in worker.
 */
package com.weldevel.workfields.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.workfields.classes.listbuilder.MaterialListBuilder;
import com.weldevel.workfields.manager.SessionManager;

public class MaterialSimpleListFragment  extends DefaultListFragment{

    @Override
    protected void init() {

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        entityListBuilder = new MaterialListBuilder(worker);
    }
}
