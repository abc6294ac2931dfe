/*
 * Supplies the worker company's projects that are not deleted or archived, sorted by name,
 * together with the ids of projects linked to the logged-in worker's department.
 * getRelationsIdList follows the session workplace to its department. It then collects project ids
 * from relation records in which that department appears on either side. The builder reports the
 * project attribute type.
 */
package com.weldevel.workfields.classes.listbuilder;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Department;
import com.weldevel.core.model.Project;
import com.weldevel.core.model.WeldevelObjectRelation;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workplace;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ProjectListBuilder extends EntityListBuilder {

    public ProjectListBuilder(Worker worker) {
        this.worker = worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        RealmResults collection;
        collection = WeldevelApp.getRealm().where(Project.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .findAll()
                .sort("name");

        return collection;
    }

    @Override
    public List<Integer> getRelationsIdList() {
        List<Integer> showOnly = new ArrayList<>();
        // An empty list is returned when the logged-in worker has no workplace or the workplace
        // has no department.
        Workplace workplace = SessionManager.getInstance().getLoggedWorkerWorkplace();
        if (workplace != null) {
            Department department = workplace.realmGet$department();
            if (department != null) {
                // Department-to-project records carry the project id in second_id; the following
                // query reads project-to-department records, where the project id is in first_id.
                // A link stored both ways yields the id twice.
                RealmResults<WeldevelObjectRelation> collection1 = WeldevelApp.getRealm().where(WeldevelObjectRelation.class)
                        .equalTo("first_entity_name", "department")
                        .equalTo("second_entity_name", "project")
                        .equalTo("first_id", department.realmGet$id())
                        .equalTo("is_deleted", false)
                        .findAll();
                LogHelper.d("EntityListBuilder", "showOnly collection1.size = " + collection1.size());
                for (WeldevelObjectRelation pair : collection1) {
                    showOnly.add(pair.realmGet$second_id());
                }

                RealmResults<WeldevelObjectRelation> collection2 = WeldevelApp.getRealm().where(WeldevelObjectRelation.class)
                        .equalTo("first_entity_name", "project")
                        .equalTo("second_entity_name", "department")
                        .equalTo("second_id", department.realmGet$id())
                        .equalTo("is_deleted", false)
                        .findAll();

                for (WeldevelObjectRelation pair : collection2) {
                    showOnly.add(pair.realmGet$first_id());
                }
            }
        }

        // The size logged here is the combined count from both queries, duplicates included.
        LogHelper.d("EntityListBuilder", "showOnly.size=" + showOnly.size());
        return showOnly;
    }


    @Override
    public int getEntityAttributeType() {
        return EntityAttributeStats.ATTRIBUTE_PROJECT;
    }
}
