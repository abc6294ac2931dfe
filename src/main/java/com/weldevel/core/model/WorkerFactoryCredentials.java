/*
 * Stores a worker's PIN, NFC and RFID credential values as a separate Realm object linked to one
 * Worker. It carries the same uuid, id, timestamp and deleted/archived sync fields as Worker. The
 * constructor sets those sync defaults through the realmSet$ accessors, and the remaining methods
 * are plain field accessors that a Realm proxy subclass overrides.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_WorkerFactoryCredentialsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class WorkerFactoryCredentials extends RealmObject
        implements com_weldevel_core_model_WorkerFactoryCredentialsRealmProxyInterface {

    /**
     * uuid is the Realm primary key; the indexed id, timestamp and flags only speed up queries and
     * are not unique.
     */
    @PrimaryKey
    public String uuid;
    @Index
    public int id;
    @Index
    public int updated_at_timestamp;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;

    public Worker worker;

    public String factory_pin;
    public String factory_nfc;
    public String factory_rfid;

    public WorkerFactoryCredentials() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Only the sync fields get defaults here; the three credential strings and the worker link
        // start as null.
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
    }

    /**
     * Getter and Setter
     */


    @Override
    public java.lang.String realmGet$factory_pin() {
        // Plain field read; on a managed object, Realm's proxy subclass overrides this to read the
        // stored value.
        return factory_pin;
    }

    @Override
    public void realmSet$factory_pin(java.lang.String factory_pin) {
        this.factory_pin = factory_pin;
    }

    @Override
    public java.lang.String realmGet$factory_nfc() {
        return factory_nfc;
    }

    @Override
    public void realmSet$factory_nfc(java.lang.String factory_nfc) {
        this.factory_nfc = factory_nfc;
    }

    @Override
    public java.lang.String realmGet$factory_rfid() {
        return factory_rfid;
    }

    @Override
    public void realmSet$factory_rfid(java.lang.String factory_rfid) {
        this.factory_rfid = factory_rfid;
    }

    @Override
    public java.lang.String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$uuid(java.lang.String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    @Override
    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public boolean realmGet$is_archived() {
        return is_archived;
    }

    @Override
    public void realmSet$is_archived(boolean is_archived) {
        this.is_archived = is_archived;
    }

    @Override
    public Worker realmGet$worker() {
        return worker;
    }

    @Override
    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }

}
