/*
 * Records one change made on the device that still has to reach the server, as a Realm object
 * keyed by uuid. The change is described by the uuid and name of its target entity plus the
 * replacement text in request_content. It also carries the sending device and its creation time,
 * and links to a Company and a Worker. The constructor binds a Realm proxy to its context before
 * writing defaults through the realmSet$ setters, and it marks new records as mobile originated.
 * Lombok adds getX/setX accessors for each field next to the realmGet$/realmSet$ pairs the Realm
 * proxy interface requires.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_MutationRequestRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import lombok.Getter;
import lombok.Setter;

/**
 * This class presents one record-change made at mobile device, but not yet
 * synchronized with main server.
 */
@Getter
@Setter
public class MutationRequest extends RealmObject implements com_weldevel_core_model_MutationRequestRealmProxyInterface {
    /**
     * Server UUID
     */
    @PrimaryKey
    public String uuid;

    /**
     * Server provided numeric ID
     */
    @Index
    public int id;

    /**
     * Last use of this entity to synchronization protocol
     */
    public int updated_at_timestamp;

    /**
     * Source is this object originated from mobile
     */
    public boolean is_mobile_originated;

    /**
     * Target entity, where mutation should be applied
     */
    public String target_entity_uuid;
    /**
     * Unindexed companion of target_entity_uuid; together the two strings say where
     * request_content is to be applied.
     */
    public String target_entity_name;

    /**
     * Actual content to replace
     */
    public String request_content;

    /**
     * uuid of the mobile device
     */
    public String device_uuid;

    /**
     * Timestamp when this record was originally created
     */
    public int created_at_timestamp;

    /**
     * Parent elements
     */
    public Company company;
    /**
     * Second parent link under the same heading as company; both stay null until set.
     */
    public Worker worker;

    /**
     * Is this one deleted
     */
    public boolean is_deleted;

    public MutationRequest() {
        // Injecting the context first lets the realmSet$ defaults below act on a bound proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        // created_at_timestamp starts at 0 because the constructor does not stamp the current
        // time, so it stays 0 unless a caller sets it.
        realmSet$created_at_timestamp(0);
        realmSet$is_deleted(false);
        // Unlike the other flags this defaults to true, so a request built here counts as mobile
        // originated unless realmSet$is_mobile_originated(false) is called afterwards.
        realmSet$is_mobile_originated(true);
    }

    @Override
    public Company realmGet$company() {
        return company;
    }

    @Override
    public int realmGet$created_at_timestamp() {
        return created_at_timestamp;
    }

    @Override
    public String realmGet$device_uuid() {
        return device_uuid;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public boolean realmGet$is_mobile_originated() {
        return is_mobile_originated;
    }

    @Override
    public String realmGet$request_content() {
        return request_content;
    }

    @Override
    public String realmGet$target_entity_name() {
        return target_entity_name;
    }

    @Override
    public String realmGet$target_entity_uuid() {
        return target_entity_uuid;
    }

    @Override
    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    /**
     * uuid, the primary key, is not assigned by the constructor and stays null until realmSet$uuid
     * runs.
     */
    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public Worker realmGet$worker() {
        return worker;
    }

    @Override
    public void realmSet$company(Company company) {
        this.company = company;
    }

    @Override
    public void realmSet$created_at_timestamp(int created_at_timestamp) {
        this.created_at_timestamp = created_at_timestamp;
    }

    @Override
    public void realmSet$device_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$is_mobile_originated(boolean is_mobile_originated) {
        this.is_mobile_originated = is_mobile_originated;
    }

    @Override
    public void realmSet$request_content(String request_content) {
        this.request_content = request_content;
    }

    @Override
    public void realmSet$target_entity_name(String target_entity_name) {
        this.target_entity_name = target_entity_name;
    }

    @Override
    public void realmSet$target_entity_uuid(String target_entity_uuid) {
        this.target_entity_uuid = target_entity_uuid;
    }

    @Override
    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }
}
