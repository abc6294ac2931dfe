/*
 * Holds the fields the sync and mutation protocol works on: a uuid primary key, an indexed id, an
 * update time and draft, deleted and archived flags. A new object starts at 0 and false.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Model for testing the synchronization and mutation protocol.
 */
public class TestModel extends RealmObject {
    @PrimaryKey
    public String uuid;
    @Index
    public int id;
    @Index
    public int updated_at_timestamp;
    public String name;
    @Index
    public boolean is_draft;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;

    public TestModel() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_draft = false;
        this.is_deleted = false;
        this.is_archived = false;
    }
}
