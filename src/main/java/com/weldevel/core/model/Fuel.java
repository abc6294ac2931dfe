/*
 * Stores a fuel kind owned by a company and exposes it through WeldevelListableEntity, using its
 * id, uuid and name. The listing data that goes with it is not saved. It is built on first
 * request, or supplied from outside, and held only on this instance.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class Fuel extends RealmObject implements WeldevelListableEntity
{
    @PrimaryKey
    public String uuid;

    @Index
    public int id;
    public String name;
    public Company company;
    @Index
    public int updated_at_timestamp;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;

    @Ignore
    private ListableEntityData listableEntityData;

    public Fuel()
    {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;

        this.listableEntityData = null;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getDisplayName() {
        return this.name;
    }

    @Override
    public String getUuid() {
        return this.uuid;
    }

    @Override
    public void setListableEntityData(ListableEntityData data) {
        this.listableEntityData = data;
    }

    /**
     * Creates an empty ListableEntityData on first use, so this never returns null. Later calls
     * return the same object until setListableEntityData replaces it.
     */
    @Override
    public ListableEntityData getListableEntityData() {
        if( this.listableEntityData == null )
        {
            this.listableEntityData = new ListableEntityData();
        }
        return this.listableEntityData;
    }

    /**
     * Always returns false; no field of this class affects the answer.
     */
    @Override
    public boolean isSelected()
    {
        return false;
    }

    public String realmGet$name() {
        return name;
    }
}
