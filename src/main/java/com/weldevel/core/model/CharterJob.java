/*
 * Stores in Realm one charter job, keyed by uuid. It holds a route description, free-text start
 * and end place info and additional text, plus links to a customer, a client manager and a
 * company. Lombok @Getter adds a plain getter for each field, and the realmGet$ and realmSet$
 * methods read and write the same public fields with no validation.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;

@Getter
public class CharterJob extends RealmObject {

    /**
     * The constructor does not set uuid, so it stays null until realmSet$uuid is called.
     */
    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    /**
     * Free-text fields; nothing here checks them for null or length, so any of them may be null.
     */
    public String route_description;

    /**
     * customer, client_manager and company are object links to other Realm records and start as
     * null.
     */
    public Customer customer;

    public String from_place_info;

    public String to_place_info;

    public String additional;

    public ClientManager client_manager;

    public Company company;

    @Index
    public int updated_at_timestamp;

    /**
     * Deleted and archived states are boolean flags, indexed so queries can filter on them; both
     * start false.
     */
    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    /*** CONSTRUCTOR ***/

    public CharterJob() {
        // Only id, the timestamp and the two flags get defaults here; every String field and
        // relation stays null.
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
    }


    /*** GETTERS ***/

    public String realmGet$additional() {
        return additional;
    }

    public ClientManager realmGet$client_manager() {
        return client_manager;
    }

    public Company realmGet$company() {
        return company;
    }

    public Customer realmGet$customer() {
        return customer;
    }

    public String realmGet$from_place_info() {
        return from_place_info;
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

    public String realmGet$route_description() {
        return route_description;
    }

    public String realmGet$to_place_info() {
        return to_place_info;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    /*** SETTERS ***/

    public void realmSet$additional(String additional) {
        this.additional = additional;
    }

    public void realmSet$client_manager(ClientManager client_manager) {
        this.client_manager = client_manager;
    }

    public void realmSet$company(Company company) {
        this.company = company;
    }

    public void realmSet$customer(Customer customer) {
        this.customer = customer;
    }

    public void realmSet$from_place_info(String from_place_info) {
        this.from_place_info = from_place_info;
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

    public void realmSet$route_description(String route_description) {
        this.route_description = route_description;
    }

    public void realmSet$to_place_info(String to_place_info) {
        this.to_place_info = to_place_info;
    }

    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
