/*
 * Stores in Realm a company, keyed by uuid, with a name and a link to a CompanyType. Lombok
 * @Getter adds plain getters, and the realmGet$ and realmSet$ methods read and write the public
 * fields directly.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;

@Getter
public class Company extends RealmObject {

    /**
     * Primary key; the constructor leaves it null, so it is set through realmSet$uuid.
     */
    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    public String name;

    @Index
    public int updated_at_timestamp;

    /**
     * Link to a CompanyType record; it stays null until realmSet$company_type sets it.
     */
    public CompanyType company_type;

    /**
     * Deleted and archived states are indexed booleans, and both are false after construction.
     */
    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    /*** CONSTRUCTOR ***/

    public Company() {
        // Defaults: id 0 and timestamp 0; uuid, name and company_type stay null.
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
    }


    /*** GETTERS ***/

    public CompanyType realmGet$company_type() {
        return company_type;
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


    public void realmSet$company_type(CompanyType company_type) {
        this.company_type = company_type;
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
}
