/*
 * Realm-persisted star that a worker has put on some list entity, stored with the usual uuid key
 * and indexed id, deletion, archive and update-time fields. The starred target is identified by a
 * name and uuid pair rather than a Realm link, so any kind of entity can be starred. The worker
 * link records whose star it is. Fields go through the realmGet$/realmSet$ pairs of the generated
 * proxy interface.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_StarredEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A list entity the worker has starred on this device.
 */
public class StarredEntity extends RealmObject implements com_weldevel_core_model_StarredEntityRealmProxyInterface {
    @PrimaryKey
    public String uuid;
    @Index
    public int id;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;
    @Index
    public int updated_at_timestamp;

    /**
     * Nothing here enforces one star per worker and target; a second record with another uuid but
     * the same pair is accepted.
     */
    public String target_entity_uuid;
    public String target_entity_name;
    public Worker worker;

    /**
     * Injection has to come before the realmSet$ calls so that, when Realm builds a proxy, those
     * setters already have their object context; a plain new instance skips it.
     */
    public StarredEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
    }

    /**
     * Plain field accessors for the proxy interface; on a managed object Realm's proxy overrides
     * them to reach stored values.
     */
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

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public Worker realmGet$worker() {
        return worker;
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
