/*
 * Stores one message as a Realm object keyed by the string uuid, linked to a Company and to the
 * sending Worker, with id, updated_at_timestamp and both flags indexed for queries. The
 * constructor first binds a Realm-generated proxy to its context, then writes defaults through the
 * realmSet$ setters, so every new instance starts with zeroed numbers and false flags. Each
 * realmGet$/realmSet$ pair implements the Realm proxy interface and, on a plain instance, reads or
 * writes the matching public field directly. There are no Lombok accessors here, so other code
 * uses these pairs or the fields.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_MessageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * An instance of this class contains one system wide message.
 */
public class Message extends RealmObject implements com_weldevel_core_model_MessageRealmProxyInterface {
    /**
     * Server provided UUID, used as the primary key.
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
     * Subject
     */
    public String subject;

    /**
     * Body text
     */
    public String body_text;

    /**
     * Parent company
     */
    public Company company;

    /**
     * From whom this message was originated
     */
    public Worker from_worker;

    /**
     * Is this message deleted
     */
    @Index
    public boolean is_deleted;

    /**
     * Is this message archived
     */
    @Index
    public boolean is_archived;

    /**
     * Urgency value.
     */
    public int urgency;

    public Message() {
        // Done first so the proxy is bound before the realmSet$ defaults below run against it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults go through the setters rather than field initialisers so a proxy records them
        // too; subject, body_text and both links are left null.
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        realmSet$urgency(0);
    }

    @Override
    public String realmGet$body_text() {
        return body_text;
    }

    @Override
    public Company realmGet$company() {
        return company;
    }

    @Override
    public Worker realmGet$from_worker() {
        return from_worker;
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
    public String realmGet$subject() {
        return subject;
    }

    @Override
    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    @Override
    public int realmGet$urgency() {
        return urgency;
    }

    /**
     * uuid is the primary key, but the constructor never assigns it, so a new Message has a null
     * key until realmSet$uuid is called.
     */
    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$body_text(String body_text) {
        this.body_text = body_text;
    }

    @Override
    public void realmSet$company(Company company) {
        this.company = company;
    }

    @Override
    public void realmSet$from_worker(Worker from_worker) {
        this.from_worker = from_worker;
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
    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    @Override
    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    @Override
    public void realmSet$urgency(int urgency) {
        this.urgency = urgency;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
