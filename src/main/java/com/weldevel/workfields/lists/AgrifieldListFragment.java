package com.weldevel.workfields.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.workfields.classes.listbuilder.AgrifieldListBuilder;
import com.weldevel.workfields.manager.SessionManager;

public class AgrifieldListFragment extends DefaultListFragment {

    /**
     *  currently this extended fragment only exists to override the init method,
     *  to build a different list, namely the agrifield list.
     **/

    @Override
    protected void init() {
        Worker logged_worker = SessionManager.getInstance().getLoggedWorker();
        entityListBuilder = new AgrifieldListBuilder(logged_worker);
    }

}
