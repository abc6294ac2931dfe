/*
 * Holds one NFC tag as a Realm object keyed by uuid, with the tag's identifier, a linked Worker,
 * an action type and that type's parameters as a JSON string. tag_id, id, both timestamps and both
 * flags are indexed for queries. The constructor binds a Realm proxy to its context, then writes
 * defaults through the realmSet$ setters: action_type becomes 1, and the other numbers and flags
 * become zero or false. There are no Lombok accessors here; callers use the fields or the
 * realmGet$/realmSet$ pairs of the Realm proxy interface.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_NfcTagRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * This class present one NFC tag.
 */
public class NfcTag extends RealmObject implements com_weldevel_core_model_NfcTagRealmProxyInterface {
    /**
     * Tag identifier
     */
    @Index
    public String tag_id;

    /**
     * Timestamp when this record was originally created
     */
    @Index
    public int created_at_timestamp;

    /**
     * Server provided UUID (used as primary key for DB)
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
    @Index
    public int updated_at_timestamp;

    /**
     * Related worker
     */
    public Worker worker;

    /**
     * Is this entity archived
     */
    @Index
    public boolean is_archived;

    /**
     * Is this entity deleted
     */
    @Index
    public boolean is_deleted;

    /**
     * Action type of this tag, 1 by default
     */
    public int action_type;

    /**
     * Parameters for the action type as JSON
     */
    public String parameters_bundle_json;

    public NfcTag() {
        // Bound first so the defaults below are written to the proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        realmSet$created_at_timestamp(0);
        // action_type is the only field not defaulted to 0 or false, so a tag created without
        // further setup has type 1. parameters_bundle_json stays null, so a fresh tag has no JSON
        // to parse.
        realmSet$action_type(1);
    }

    @Override
    public int realmGet$action_type() {
        return action_type;
    }

    @Override
    public int realmGet$created_at_timestamp() {
        return created_at_timestamp;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$is_archived() {
        return is_archived;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public String realmGet$parameters_bundle_json() {
        return parameters_bundle_json;
    }

    /**
     * tag_id is a separate indexed column from uuid; an index does not enforce uniqueness, so more
     * than one row can carry the same tag_id.
     */
    @Override
    public String realmGet$tag_id() {
        return tag_id;
    }

    @Override
    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    /**
     * worker is a plain link with no default, so a tag exists unlinked while it is null.
     */
    @Override
    public Worker realmGet$worker() {
        return worker;
    }

    @Override
    public void realmSet$action_type(int action_type) {
        this.action_type = action_type;
    }

    @Override
    public void realmSet$created_at_timestamp(int created_at_timestamp) {
        this.created_at_timestamp = created_at_timestamp;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$is_archived(boolean is_archived) {
        this.is_archived = is_archived;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$parameters_bundle_json(String parameters_bundle_json) {
        this.parameters_bundle_json = parameters_bundle_json;
    }

    @Override
    public void realmSet$tag_id(String tag_id) {
        this.tag_id = tag_id;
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
