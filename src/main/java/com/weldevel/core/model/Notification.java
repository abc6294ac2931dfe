/*
 * Stores one notification as a Realm object keyed by uuid, linking the Message it refers to and
 * the Worker it is addressed to, plus an internal name and creation and opened timestamps. id,
 * updated_at_timestamp and both flags are indexed for queries. The constructor binds a Realm proxy
 * to its context, then zeroes every number and clears both flags through the realmSet$ setters.
 * Lombok generates getX/setX for the fields alongside the realmGet$/realmSet$ pairs of the Realm
 * proxy interface.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_NotificationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import lombok.Getter;
import lombok.Setter;

/**
 * Notifications present single noticeable event for
 * the worker.
 */
@Getter
@Setter
public class Notification extends RealmObject implements com_weldevel_core_model_NotificationRealmProxyInterface {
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
     * Internal name used to identify this notification
     */
    public String name;

    /**
     * Related message
     */
    public Message message;

    /**
     * Related worker
     */
    public Worker to_worker;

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
     * Timestamp when this record was originally created
     */
    public int created_at_timestamp;

    /**
     * When this specific notification was opened
     * and read.
     */
    public int opened_at_timestamp;

    public Notification() {
        // Injection comes before the defaults so that a proxy receives them.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        realmSet$created_at_timestamp(0);
        // A fresh notification has opened_at_timestamp 0; nothing in this class updates it later,
        // so recording the open is left to callers through realmSet$opened_at_timestamp.
        realmSet$opened_at_timestamp(0);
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

    /**
     * message and to_worker are links with no default; both are null on a new instance.
     */
    @Override
    public Message realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$opened_at_timestamp() {
        return opened_at_timestamp;
    }

    @Override
    public Worker realmGet$to_worker() {
        return to_worker;
    }

    @Override
    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    /**
     * The uuid primary key is left null by the constructor until realmSet$uuid sets it.
     */
    @Override
    public String realmGet$uuid() {
        return uuid;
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
    public void realmSet$message(Message message) {
        this.message = message;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    /**
     * Writes the opened time as given; there is no check that it is later than
     * created_at_timestamp.
     */
    @Override
    public void realmSet$opened_at_timestamp(int opened_at_timestamp) {
        this.opened_at_timestamp = opened_at_timestamp;
    }

    @Override
    public void realmSet$to_worker(Worker to_worker) {
        this.to_worker = to_worker;
    }

    @Override
    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
