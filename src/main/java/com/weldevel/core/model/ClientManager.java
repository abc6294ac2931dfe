/*
 * Stores in Realm a client manager contact, keyed by uuid, with a name, an email, a phone and a
 * link to its company. The realmGet$ and realmSet$ methods read and write the public fields
 * directly, and getId returns the id through realmGet$id.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;

@Getter
public class ClientManager extends RealmObject {

    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    public String name;

    @Index
    public int updated_at_timestamp;

    /*
    Company relation
     */
    public Company company;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    /**
     * email and phone are stored as given, with no format check, and may be null.
     */
    public String email;

    public String phone;

    /*** CONSTRUCTOR ***/

    public ClientManager() {
        // Defaults: id 0, timestamp 0, not deleted, not archived; uuid, name, email, phone and
        // company stay null.
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
    }

    /*** GETTERS ***/


    public Company realmGet$company() {
        return company;
    }

    public String realmGet$email() {
        return email;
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

    public String realmGet$phone() {
        return phone;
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

    public void realmSet$email(String email) {
        this.email = email;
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

    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    /************ OTHER *************/
    public int getId() {
        // Because this getId is written out, Lombok's @Getter does not generate its own getter for
        // id; this one returns the value through realmGet$id.
        return realmGet$id();
    }
}
