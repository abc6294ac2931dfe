/*
 * Counts how often the worker has used each entity of one attribute type, and when it was last
 * used. The constructor scans all of the worker's non-deleted work records once. Each record gives
 * the uuid of its linked entity for the chosen type, and that uuid keys a StatsItem.
 * EntityListBuilder fetches these through getStatsItem to fill times-used and last-used values
 * before sorting. Only the main facility, secondary facility, worktype, workobject, customer,
 * project and cost account types read a link. For any other type the map stays empty and every
 * lookup returns null.
 */
package com.weldevel.workfields.classes.listbuilder;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class EntityAttributeStats {

    public static final String TAG = "EntityAttributeStats";

    /**
     * Attribute type codes shared by the list builders. They are passed to these stats, to the
     * selection provider and to the worker's per-type sort-order setting.
     */
    public static final int ATTRIBUTE_NONE = 0;
    public static final int ATTRIBUTE_MAIN_FACILITY = 1;
    public static final int ATTRIBUTE_SECONDARY_FACILITY = 2;
    public static final int ATTRIBUTE_WORKTYPE = 3;
    public static final int ATTRIBUTE_WORKOBJECT = 4;
    public static final int ATTRIBUTE_CUSTOMER = 5;
    public static final int ATTRIBUTE_PROJECT = 6;
    public static final int ATTRIBUTE_COSTACCOUNT = 7;
    public static final int ATTRIBUTE_MAINTENANCE_UNIT = 8;
    public static final int ATTRIBUTE_WORKOBJECT_FROM = 9;
    public static final int ATTRIBUTE_WORKOBJECT_TO = 10;
    public static final int ATTRIBUTE_FUEL = 11;
    public static final int ATTRIBUTE_AGRIFIELD = 12;
    public static final int ATTRIBUTE_MATERIAL_TRANSPORTABLE = 13;
    public static final int ATTRIBUTE_AMOUNT_CATEGORY = 14;
    public static final int ATTRIBUTE_MATERIAL_CATEGORY = 15;


    private Worker worker;
    private int attributeType;
    private Map<String, StatsItem> map;

    public static int TARGET_WORKDONE = 1;
    public static int TARGET_FUEL_FILLING = 2;
    public static int TARGET_TRANSPORT = 3;
    public static int TARGET_SILAGE_TRANSPORT = 4;

    /**
     * Returns null for an entity that no scanned record links to.
     */
    public StatsItem getStatsItem(String entity_uuid) {
        return map.get(entity_uuid);
    }

    public EntityAttributeStats(Worker worker, int attributeType) {
        this.worker = worker;
        this.attributeType = attributeType;
        init();
    }

    /**
     * Rebuilds the map from scratch, so a second call replaces the earlier counts. Example: three
     * records with worktype A started at 100, 300 and 200, plus one with worktype B started at 50,
     * give A times used 3 and last used 300, and B times used 1 and last used 50.
     */
    public void init() {
        map = new HashMap<String, StatsItem>();
        RealmResults<Workdone> collection = WeldevelApp.getRealm().where(Workdone.class)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .equalTo("is_deleted", false)
                .findAll();
        LogHelper.d(TAG, "collection.size()==" + collection.size() + ", attributeType=" + this.attributeType);
        for (Workdone workdone : collection
                ) {
            // Stays null when the record lacks the link, or when the type has no branch below.
            // Such records are skipped.
            String targetUuid = null;
            if(this.attributeType == ATTRIBUTE_MAIN_FACILITY) {
                if(workdone.realmGet$main_facility() != null) {
                    targetUuid = workdone.realmGet$main_facility().realmGet$uuid();
                }
            } else if(this.attributeType == ATTRIBUTE_SECONDARY_FACILITY) {
                if(workdone.realmGet$secondary_facility() != null) {
                    targetUuid = workdone.realmGet$secondary_facility().realmGet$uuid();
                }
            } else if(this.attributeType == ATTRIBUTE_WORKTYPE) {
                if(workdone.realmGet$worktype() != null) {
                    targetUuid = workdone.realmGet$worktype().realmGet$uuid();
                }
            } else if(this.attributeType == ATTRIBUTE_WORKOBJECT) {
                if(workdone.realmGet$workobject() != null) {
                    targetUuid = workdone.realmGet$workobject().realmGet$uuid();
                }
            } else if(this.attributeType == ATTRIBUTE_CUSTOMER) {
                if(workdone.realmGet$customer() != null) {
                    targetUuid = workdone.realmGet$customer().realmGet$uuid();
                }
            } else if(this.attributeType == ATTRIBUTE_PROJECT) {
                if(workdone.realmGet$project() != null) {
                    targetUuid = workdone.realmGet$project().realmGet$uuid();
                }
            } else if(this.attributeType == ATTRIBUTE_COSTACCOUNT) {
                if (workdone.realmGet$cost_account() != null) {
                    targetUuid = workdone.realmGet$cost_account().realmGet$uuid();
                }
            }
            if (targetUuid == null) {
                continue;
            }
            StatsItem item;
            // The first record for a uuid creates its item, and later records add to that same
            // item.
            if (map.containsKey(targetUuid)) {
                item = map.get(targetUuid);
            } else {
                item = new StatsItem(targetUuid, attributeType);
                map.put(targetUuid, item);
            }
            item.increaseTimesUsed();
            // Keeps the largest start timestamp seen, so the order of records in the result set
            // does not matter.
            item.updateLastUsedTimestampIfLarger(workdone.realmGet$start_timestamp());
            LogHelper.d(TAG, "last_used=" +  item.getLastUsedTimestamp());
        }

    }

}
