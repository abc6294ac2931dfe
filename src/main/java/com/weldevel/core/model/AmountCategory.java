/*
 * Stores in Realm a named category with a short name, keyed by uuid, and lets it be shown in lists
 * through WeldevelListableEntity. getId, getDisplayName and getUuid forward to the realm
 * accessors. ListableEntityData is held only in memory and is built on first request.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class AmountCategory extends RealmObject implements WeldevelListableEntity{

    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    public String name;

    public String shortname;

    @Index
    public int updated_at_timestamp;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    /*** WeldevelListableEntity variables ***/
    @Ignore
    private ListableEntityData listableEntityData;


    /*** CONSTRUCTOR ***/

    public AmountCategory() {
        // Defaults: id 0, timestamp 0, not deleted, not archived; uuid, name and shortname stay
        // null.
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        // Left null; getListableEntityData creates the object on its first call.
        listableEntityData = null;
    }

    /*** GETTERS ***/

    public int realmGet$id() {
        return id;
    }

    public boolean realmGet$is_archived() {
        return is_archived;
    }

    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$shortname() {
        return shortname;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    /*** SETTERS ***/

    public void realmSet$id(int id) {
        this.id = id;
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

    public void realmSet$shortname(String shortname) {
        this.shortname = shortname;
    }

    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    /*** WeldevelListableEntity init ***/

    @Override
    public int getId() {
        return realmGet$id();
    }

    @Override
    public String getDisplayName() {
        // The list label is the name alone; shortname is not returned through this interface.
        return realmGet$name();
    }

    @Override
    public boolean isSelected() {
        // Always false: this class keeps no selection state, so it never reports itself as
        // selected.
        return false;
    }

    @Override
    public String getUuid() {
        return realmGet$uuid();
    }

    @Override
    public void setListableEntityData(ListableEntityData listableEntityData) {
        this.listableEntityData = listableEntityData;
    }

    @Override
    public ListableEntityData getListableEntityData() {
        // Lazy creation means this never returns null. After setListableEntityData(null), the next
        // call builds a fresh, empty instance and the earlier data is lost. The field is @Ignore,
        // so its contents are never written to Realm.
        if(listableEntityData == null) {
            listableEntityData = new ListableEntityData();
        }
        return listableEntityData;
    }

    /*** WeldevelListableEntity init ends ***/
}
