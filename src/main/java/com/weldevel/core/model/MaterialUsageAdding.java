package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.experimental.Accessors;

@Accessors(prefix="m_")
public class MaterialUsageAdding extends RealmObject {

    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    @Index
    public int updated_at_timestamp;

    public MaterialUsage material_usage;

    public Double amount;
    public Double cumulative_amount;

    @Index
    public int device_created_at_timestamp;

    public boolean is_manual_entry;

    public String device_uuid;

    public int duration;

    public MaterialUsageAdding() {
        id = 0;
        updated_at_timestamp = 0;
        is_deleted = false;
        is_archived = false;

        device_created_at_timestamp = 0;
        is_manual_entry = false;
        duration = 0;
    }

}
