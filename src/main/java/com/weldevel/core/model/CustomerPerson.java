/*
 * Realm-persisted contact person tied to both a Customer and a Company, storing name, email and
 * phone beside the usual uuid key, id, timestamp and deleted and archived flags. As a
 * WeldevelListableEntity it reports its name for display and holds lazily created, non-persisted
 * ListableEntityData.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class CustomerPerson extends RealmObject implements WeldevelListableEntity {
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
    public Customer customer;

    public String name;
    public String email;
    public String phone;

    @Ignore
    private ListableEntityData listableEntityData;

    public CustomerPerson() {
        id = 0;
        updated_at_timestamp = 0;
        is_deleted = false;
        is_archived = false;
        listableEntityData = null;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public void setListableEntityData(ListableEntityData listableEntityData) {
        this.listableEntityData = listableEntityData;
    }

    /**
     * Builds the data object on first access, so a null field, whether from the constructor or a
     * setter, turns into a new empty instance here.
     */
    @Override
    public ListableEntityData getListableEntityData() {
        if (listableEntityData == null) {
            listableEntityData = new ListableEntityData();
        }
        return listableEntityData;
    }

    /**
     * Returns false for every instance; this class has no selection state of its own.
     */
    @Override
    public boolean isSelected() {
        return false;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$phone() {
        return phone;
    }
}
