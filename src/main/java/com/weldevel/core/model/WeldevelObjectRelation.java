package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Relation between two entities given by their names and ids,
 * e.g. which workobjects belong to a worktype.
 */
public class WeldevelObjectRelation extends RealmObject {
    @PrimaryKey
    public String uuid;
    @Index
    public boolean is_deleted;
    @Index
    public int updated_at_timestamp;

    public String first_entity_name;
    public int first_id;
    public String second_entity_name;
    public int second_id;

    public WeldevelObjectRelation() {
        this.is_deleted = false;
        this.updated_at_timestamp = 0;
        this.first_id = 0;
        this.second_id = 0;
    }

    public int realmGet$first_id() {
        return first_id;
    }

    public int realmGet$second_id() {
        return second_id;
    }
}
