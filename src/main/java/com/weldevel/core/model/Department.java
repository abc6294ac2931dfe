/*
 * Realm-persisted department record with a uuid primary key, a name and a Company link, plus an
 * indexed int id, update timestamp and deleted and archived flags. The realmGet$ accessors return
 * those fields directly.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class Department extends RealmObject {
    @PrimaryKey
    public String uuid;

    @Index
    public int id;
    @Index
    public int updated_at_timestamp;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;

    public Company company;
    public String name;

    public Department() {
        id = 0;
        updated_at_timestamp = 0;
        is_deleted = false;
        is_archived = false;
    }

    public int realmGet$id() {
        return id;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$uuid() {
        return uuid;
    }
}
