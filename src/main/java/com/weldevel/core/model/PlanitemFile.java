/*
 * Realm-persisted record of a file attached to a plan item, keyed by uuid, with indexed id,
 * deletion, archive and update-time fields for queries. The constructor applies defaults through
 * the realmSet$ accessors. The realmGet$/realmSet$ pairs implement the generated proxy interface:
 * on an unmanaged instance they simply read and write the public fields, while Realm's proxy
 * subclass overrides them for stored objects.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_PlanitemFileRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A file attached to a plan item.
 */
public class PlanitemFile extends RealmObject implements com_weldevel_core_model_PlanitemFileRealmProxyInterface {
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
     * The parent plan item is held as a uuid string rather than a Realm link like fileitem and
     * company, so it is not followed automatically and nothing here checks that it exists.
     */
    public String planitem_uuid;
    public String description;
    public Fileitem fileitem;
    public Company company;

    public PlanitemFile() {
        // Injection has to come before the realmSet$ calls below so that, when Realm builds this
        // object as a proxy, those setters already have their object context; a plain new instance
        // skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
    }

    /**
     * Plain field accessors required by the proxy interface; callers that want stored values on a
     * managed object should use these rather than the fields.
     */
    @Override
    public Company realmGet$company() {
        return company;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public Fileitem realmGet$fileitem() {
        return fileitem;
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
    public String realmGet$planitem_uuid() {
        return planitem_uuid;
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
    public void realmSet$company(Company company) {
        this.company = company;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$fileitem(Fileitem fileitem) {
        this.fileitem = fileitem;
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
    public void realmSet$planitem_uuid(String planitem_uuid) {
        this.planitem_uuid = planitem_uuid;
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
