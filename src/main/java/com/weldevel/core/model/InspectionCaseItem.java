package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class InspectionCaseItem extends RealmObject {

    @PrimaryKey
    public String uuid;

    @Index
    public int id;
    public String inspection_case_uuid;
    public InspectionTask inspection_task;
    public String description;
    public Company company;
    public boolean is_handled;
    public boolean is_in_order;
    public int validate_time_timestamp;

    @Index
    public int updated_at_timestamp;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;

    public InspectionCaseItem()
    {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.is_handled = false;
        this.is_in_order = false;
        this.validate_time_timestamp = 0;
    }
}
