/*
 * Stores a named, company-owned master template in Realm as an ordered list of inspection tasks.
 * It uses the same id, timestamp and soft-delete fields as the other models.
 */
package com.weldevel.core.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class InspectionMasterTemplate extends RealmObject {
    @PrimaryKey
    public String uuid;

    @Index
    public int id;
    public String name;
    public Company company;
    /**
     * A Realm list of task objects. The getter returns this list itself, not a copy.
     */
    public RealmList<InspectionTask> inspection_tasks;

    @Index
    public int updated_at_timestamp;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;

    public InspectionMasterTemplate()
    {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
    }

    public RealmList<InspectionTask> realmGet$inspection_tasks() {
        return inspection_tasks;
    }
}
