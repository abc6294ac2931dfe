/*
 * Supplies the worker company's work objects that are not deleted, archived or agrifields, sorted
 * by name and optionally narrowed to the active customer. customSort then gives each entry its
 * distance from the device's last known location. When the worker's list sort order is 0, it also
 * reorders the entries by that distance. getRelationsIdList collects the ids of work objects
 * linked to the active worktype through relation records stored in either direction.
 */
package com.weldevel.workfields.classes.listbuilder;

import com.weldevel.core.helper.Haversine;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.ListableEntityData;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.WeldevelObjectRelation;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.core.model.Workobject;
import com.weldevel.core.model.Worktype;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.manager.DeviceAndSystemManager;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WorkobjectListBuilder extends EntityListBuilder {

    /**
     * This constructor does not assign worker, yet getRealmCollection and customSort both read it.
     */
    public WorkobjectListBuilder() {
    }

    public WorkobjectListBuilder(Worker worker) {
        this.worker = worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        RealmResults collection;
        ActiveParametersBundle bundle = SessionManager.getInstance().getActiveParametersbundle();
        WorkerProperties properties = SessionManager.getInstance().getLoggedWorkerProperties();
        RealmQuery query = WeldevelApp.getRealm().where(Workobject.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .equalTo("is_agrifield", false);

        // Narrowing by customer needs a customer uuid in the active bundle and list relations
        // enabled in the logged-in worker's properties. Otherwise, work objects of every customer
        // are returned.
        if (bundle != null &&
                bundle.realmGet$customer() != null &&
                bundle.realmGet$customer().realmGet$uuid() != null &&
                properties != null && properties.realmGet$use_list_relations()) {
            query = query.equalTo("customer.uuid", bundle.realmGet$customer().realmGet$uuid());
        }

        collection = query
                .findAll()
                .sort("name");
        return collection;
    }

    @Override
    public List<WeldevelListableEntity> customSort(List<WeldevelListableEntity> entities) {

        DeviceLocation lastLocation = DeviceAndSystemManager.getInstance().getSystemProperties().realmGet$lastLocation();
        // Without a stored location, no distances are assigned and the incoming name order is
        // kept.
        if (lastLocation == null) {
            return entities;
        }

        for (WeldevelListableEntity entity : entities) {
            // Every entity passed in must be a Workobject, or this cast throws.
            Workobject workobject = (Workobject) entity;
            // A zero coordinate on either side counts as missing, and work object coordinates of
            // 1000 or more are rejected; such entries get DISTANCE_NULLVALUE. For example, a work
            // object at latitude 0 gets the null value even when the device location is known.
            if (workobject.realmGet$pos_lat() != 0 && workobject.realmGet$pos_lng() != 0 &&
                    workobject.realmGet$pos_lat() < 1000 && workobject.realmGet$pos_lng() < 1000 &&
                    lastLocation.realmGet$latitude() != 0 && lastLocation.realmGet$longitude() != 0) {
                double distance = Haversine.distance(workobject.realmGet$pos_lat(), workobject.realmGet$pos_lng(), lastLocation.realmGet$latitude(), lastLocation.realmGet$longitude());
                entity.getListableEntityData().setDistance(distance);
            } else {
                entity.getListableEntityData().setDistance(ListableEntityData.DISTANCE_NULLVALUE);
            }
        }

        int list_sort_order = SessionManager.getInstance().getWorkerProperties(worker).realmGet$list_sort_order();
        // Only sort order 0 sorts by distance. Any other value returns the entities in the order
        // they arrived, with their distances still set.
        if (list_sort_order == 0) {
            // Collections.sort is stable, so entries with equal distance keep the name order they
            // had from the query.
            Collections.sort(entities, new Comparator<WeldevelListableEntity>() {
                @Override
                public int compare(WeldevelListableEntity lhs, WeldevelListableEntity rhs) {
                    if (lhs.getListableEntityData().getDistance() == rhs.getListableEntityData().getDistance()) {
                        return 0;
                    } else {
                        // The order is ascending, so nearer work objects come first. Where
                        // DISTANCE_NULLVALUE entries land depends on that constant's numeric
                        // value.
                        return lhs.getListableEntityData().getDistance() < rhs.getListableEntityData().getDistance() ? -1 : 1;
                    }
                }
            });
        }

        return entities;
    }

    @Override
    public List<Integer> getRelationsIdList() {

        List<Integer> showOnly = new ArrayList<>();
        SessionManager.getInstance().getLoggedWorkerWorkplace();
        ActiveParametersBundle activeParametersbundle = SessionManager.getInstance().getActiveParametersbundle();
        if (activeParametersbundle != null) {
            Worktype worktype = activeParametersbundle.realmGet$worktype();

            if (worktype != null) {
                // The first query takes the worktype as the first side and reads the work object
                // id from second_id. The next query reads the reverse records and takes first_id.
                // A pair stored both ways adds its id twice, and with no worktype in the bundle
                // the list stays empty.
                RealmResults<WeldevelObjectRelation> collection1 = WeldevelApp.getRealm().where(WeldevelObjectRelation.class)
                        .equalTo("first_entity_name", "worktype")
                        .equalTo("second_entity_name", "workobject")
                        .equalTo("first_id", worktype.realmGet$id())
                        .equalTo("is_deleted", false)
                        .findAll();
                LogHelper.d("EntityListBuilder", "showOnly collection1.size = " + collection1.size());
                for (WeldevelObjectRelation pair : collection1) {
                    showOnly.add(pair.realmGet$second_id());
                }

                RealmResults<WeldevelObjectRelation> collection2 = WeldevelApp.getRealm().where(WeldevelObjectRelation.class)
                        .equalTo("first_entity_name", "workobject")
                        .equalTo("second_entity_name", "worktype")
                        .equalTo("second_id", worktype.realmGet$id())
                        .equalTo("is_deleted", false)
                        .findAll();

                for (WeldevelObjectRelation pair : collection2) {
                    showOnly.add(pair.realmGet$first_id());
                }
            }
        }

        LogHelper.d("EntityListBuilder", "showOnly.size=" + showOnly.size());
        return showOnly;
    }

    @Override
    public int getEntityAttributeType() {
        return EntityAttributeStats.ATTRIBUTE_WORKOBJECT;
    }
}
