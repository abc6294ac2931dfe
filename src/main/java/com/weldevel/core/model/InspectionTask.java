/*
 * Stores an inspection task as a Realm object: a uuid primary key, an indexed id, an update
 * timestamp and deleted/archived flags for filtering, three description texts, a display order and
 * a link to a Company. Each field has a realmGet$/realmSet$ pair implementing the generated proxy
 * interface. On a plain instance these pairs read and write the Java fields, while a managed
 * instance is a RealmObjectProxy subclass whose overrides go to the database. The constructor
 * injects that proxy context before it writes the numeric and flag defaults.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_InspectionTaskRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class InspectionTask extends RealmObject implements com_weldevel_core_model_InspectionTaskRealmProxyInterface {
    /**
     * Realm requires primary keys to be unique, so two stored tasks cannot share a uuid. Nothing
     * here generates the value, so callers must set it before the task is stored.
     */
    @PrimaryKey
    public String uuid;
    /**
     * The five indexed fields let Realm queries that filter on them use an index instead of
     * scanning every task.
     */
    @Index
    public int id;
    @Index
    public int updated_at_timestamp;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;
    public String short_desc;
    public String long_desc;
    public String action_desc;
    public int display_order;

    /**
     * This links to one Company row rather than copying it, so edits to that company are seen
     * through every task that points to it. The field is null until it is set.
     */
    public Company company;

    public InspectionTask() {
        // On a managed proxy the context has to be injected first, because the realmSet$ calls
        // below go through the proxy's overrides and need it. An unmanaged instance skips this
        // step and the setters write the plain fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The defaults are written through the setters rather than by field initialisers, so a
        // proxy stores them through its own accessors. For example, id reads back as 0 until the
        // caller sets a real value.
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        realmSet$display_order(0);
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$uuid(String uuid) {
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
    public String realmGet$short_desc() {
        return short_desc;
    }

    @Override
    public void realmSet$short_desc(String short_desc) {
        this.short_desc = short_desc;
    }

    @Override
    public String realmGet$long_desc() {
        return long_desc;
    }

    @Override
    public void realmSet$long_desc(String long_desc) {
        this.long_desc = long_desc;
    }

    @Override
    public String realmGet$action_desc() {
        return action_desc;
    }

    @Override
    public void realmSet$action_desc(String action_desc) {
        this.action_desc = action_desc;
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
    public int realmGet$display_order() {
        return display_order;
    }

    @Override
    public void realmSet$display_order(int display_order) {
        this.display_order = display_order;
    }

    @Override
    public Company realmGet$company() {
        return company;
    }

    @Override
    public void realmSet$company(Company company) {
        this.company = company;
    }
}
