/*
 * Realm-persisted maintenance unit keyed by a string uuid and linked to a Company and a Customer.
 * It implements WeldevelListableEntity, so list code can read its id, uuid, display label,
 * selection flag and a lazily created ListableEntityData. The realmGet$/realmSet$ methods read and
 * write the public fields directly.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(prefix="m_")
public class MaintenanceUnit extends RealmObject implements WeldevelListableEntity {

    @PrimaryKey
    public String uuid;

    @Index
    @Setter
    public int id;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    @Index
    public int updated_at_timestamp;

    public String fullname;

    public String name;
    public String serial_number;

    /**
     * Ignored by Realm, so the selection flag exists only in memory. isSelected reports it, and it
     * is false on every new instance.
     */
    @Ignore
    public boolean is_selected;

    public String location_address;

    public Company company;

    public Customer customer;

    public MaintenanceUnit() {
        id = 0;
        updated_at_timestamp = 0;
        is_deleted = false;
        is_archived = false;
        is_selected = false;
    }

    @Ignore
    private ListableEntityData listableEntityData;

    public int getId() { return id; }

    @Override
    public String toString() { return name; }

    /**
     * Appends the serial number after a space when it is set, e.g. name "Pump" with serial "A12"
     * gives "Pump A12". A null serial gives just the name, and a null name prints as "null".
     */
    public String getDisplayName() {
        return name + (serial_number == null ? "" : (" " + serial_number));
    }

    public String getUuid() { return uuid; }

    public boolean isSelected() { return is_selected; }

    public void setListableEntityData(ListableEntityData listableEntityData){
        this.listableEntityData = listableEntityData;
    }

    public ListableEntityData getListableEntityData(){
        if (listableEntityData == null) {
            listableEntityData = new ListableEntityData();
        }
        return listableEntityData;
    }

    public String realmGet$location_address() {
        return location_address;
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
