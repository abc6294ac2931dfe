/*
 * Stores one line of an inspection case: the task being checked, an optional description, and the
 * result as two booleans. The parent case is referred to by its uuid string rather than by an
 * object link. InspectionCase treats an item as faulty only when it is handled and not in order.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class InspectionCaseItem extends RealmObject {

    @PrimaryKey
    public String uuid;

    @Index
    public int id;
    /**
     * A plain uuid string, not a Realm link, so nothing here checks that the parent case exists.
     */
    public String inspection_case_uuid;
    public InspectionTask inspection_task;
    public String description;
    public Company company;
    /**
     * Both flags start as false, so a new item counts as unhandled and, under the InspectionCase
     * rule, not as faulty. is_in_order matters only once is_handled is true.
     */
    public boolean is_handled;
    public boolean is_in_order;
    /**
     * Starts at 0 and is set through realmSet$validate_time_timestamp.
     */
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

    public String realmGet$description() {
        return description;
    }

    public InspectionTask realmGet$inspection_task() {
        return inspection_task;
    }

    public boolean realmGet$is_handled() {
        return is_handled;
    }

    public boolean realmGet$is_in_order() {
        return is_in_order;
    }

    public void realmSet$inspection_task(InspectionTask inspection_task) {
        this.inspection_task = inspection_task;
    }

    public void realmSet$is_handled(boolean is_handled) {
        this.is_handled = is_handled;
    }

    public void realmSet$is_in_order(boolean is_in_order) {
        this.is_in_order = is_in_order;
    }

    public void realmSet$validate_time_timestamp(int validate_time_timestamp) {
        this.validate_time_timestamp = validate_time_timestamp;
    }
}
