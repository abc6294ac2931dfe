/*
 * Resolves Project records from Realm by uuid, returning null for a null uuid or when no project
 * has that uuid.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.Project;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

public class ProjectRepository extends AbstractBaseRepository {
    public static final String TAG = "ProjectRepository";

    public ProjectRepository(Worker worker) {
        super(worker);
    }

    @Override
    public Project getByUuid(String uuid) {
        if(uuid == null) {return null;}
        return  WeldevelApp.getRealm()
                .where(Project.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }
}
