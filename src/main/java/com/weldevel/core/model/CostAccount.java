/*
 * Stores in Realm a cost account, keyed by uuid, with a name and a company link, and lets it be
 * listed through WeldevelListableEntity. Only the annotated persistent fields go to Realm.
 * last_used_timestamp, times_used, is_selected, distance and listableEntityData are @Ignore fields
 * that exist only on this Java object and are reset by the constructor. The list methods read
 * these in-memory fields or forward to the realm accessors.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class CostAccount extends RealmObject implements WeldevelListableEntity{

    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    public Company company;

    public String name;

    @Index
    public int updated_at_timestamp;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    /*** WeldevelListableEntity variables ***/
    @Ignore
    // Entities last used timestamp
    public int last_used_timestamp;
    @Ignore
    // Entities times used
    public int times_used;
    @Ignore
    // Entities selection state
    public boolean is_selected;

    @Ignore
    // Entities distance from user
    public double distance;

    @Ignore
    private ListableEntityData listableEntityData;


    /*** CONSTRUCTOR ***/

    public CostAccount() {
        // Persistent defaults first: id 0, timestamp 0, not deleted, not archived; uuid, name and
        // company stay null.
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        // In-memory list data: both counters at 0, not selected, distance -1 until setDistance is
        // called, and no ListableEntityData yet.
        last_used_timestamp = 0;
        times_used = 0;
        is_selected = false;
        distance = -1;
        listableEntityData = null;
    }

    /*** GETTERS ***/


    public Company realmGet$company() {
        return company;
    }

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

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    /*** SETTERS ***/

    public void realmSet$company(Company company) {
        this.company = company;
    }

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

    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    /************ WeldevelListableEntity implemented methods starts *************/

    public int getId() {
        return realmGet$id();
    }

    @Override
    public String toString() {
        // toString gives the name, so it returns null when no name is set.
        return realmGet$name();
    }

    public String getDisplayName() {
        return realmGet$name();
    }

    public int getLastUsedTimestamp() {
        return last_used_timestamp;
    }

    public int getTimesUsed() {
        return times_used;
    }

    public boolean isSelected() {
        // Only the constructor writes is_selected in this class; no setter for it is declared
        // here, though the public field can be assigned directly.
        return is_selected;
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public double getDistance() {return distance; }

    public void setLastUsedTimestamp(int lastUsed) {
        // Setters for the in-memory usage data store values as given, with no range check, and
        // nothing they set is written to Realm.
        last_used_timestamp = lastUsed;
    }

    public void setTimesUsed(int timesUsed) {
        times_used = timesUsed;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    @Override
    public void setListableEntityData(ListableEntityData listableEntityData) {
        this.listableEntityData = listableEntityData;
    }

    @Override
    public ListableEntityData getListableEntityData() {
        // Created on first call, so this never returns null. Passing null to setListableEntityData
        // makes the next call build a new, empty instance.
        if(listableEntityData == null) {
            listableEntityData = new ListableEntityData();
        }
        return listableEntityData;
    }

    /************ WeldevelListableEntity implemented methods ends *************/

}
