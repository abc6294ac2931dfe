/*
 * Realm-persisted customer record with a uuid primary key, an indexed id, update timestamp and
 * deleted and archived flags, a Company link and a name, which also acts as a
 * WeldevelListableEntity. Beside the stored columns it carries usage counts, a selection flag, a
 * distance and lazily created ListableEntityData that list code fills through the setters and
 * reads back through the getters. The name serves as both display name and string form.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;

/**
 * Lombok generates a getter for each field that has no hand-written method of the same name; the
 * explicit getters below keep their own bodies.
 */
@Getter
public class Customer extends RealmObject implements WeldevelListableEntity {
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

    @Ignore
    public int last_used_timestamp;
    @Ignore
    public int times_used;
    @Ignore
    public boolean is_selected;
    @Ignore
    public double distance;

    @Ignore
    private ListableEntityData listableEntityData;

    public Customer() {
        id = 0;
        updated_at_timestamp = 0;
        is_deleted = false;
        is_archived = false;
        last_used_timestamp = 0;
        times_used = 0;
        is_selected = false;
        // Distance starts at -1.0 rather than 0.0 until setDistance stores a value.
        distance = -1.0;
        listableEntityData = null;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * String conversion yields the bare name, which is null when no name has been set.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    public int getLastUsedTimestamp() {
        return last_used_timestamp;
    }

    public int getTimesUsed() {
        return times_used;
    }

    @Override
    public boolean isSelected() {
        return is_selected;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    public double getDistance() {
        return distance;
    }

    public void setLastUsedTimestamp(int last_used_timestamp) {
        this.last_used_timestamp = last_used_timestamp;
    }

    public void setTimesUsed(int times_used) {
        this.times_used = times_used;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    @Override
    public void setListableEntityData(ListableEntityData listableEntityData) {
        this.listableEntityData = listableEntityData;
    }

    /**
     * Creates the ListableEntityData on first read, so callers never receive null; even after
     * setListableEntityData(null), the next call builds a fresh empty instance.
     */
    @Override
    public ListableEntityData getListableEntityData() {
        if (listableEntityData == null) {
            listableEntityData = new ListableEntityData();
        }
        return listableEntityData;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$company(Company company) {
        this.company = company;
    }

    public void realmSet$is_archived(boolean is_archived) {
        this.is_archived = is_archived;
    }

    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
