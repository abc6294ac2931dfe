/*
 * Realm-persisted project record that also acts as a WeldevelListableEntity, so lists can show it
 * by name and identify it by id and uuid. Persisted fields go through the realmGet$/realmSet$
 * pairs of the generated proxy interface, and the listable methods read through those accessors
 * rather than the raw fields. Extra listing data lives in a ListableEntityData object that Realm
 * ignores and that is created on first request.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_ProjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Model of a project.
 */
public class Project extends RealmObject implements WeldevelListableEntity, com_weldevel_core_model_ProjectRealmProxyInterface {
    @PrimaryKey
    public String uuid;

    @Index
    public int id;
    public String name;
    public String project_manager_fullname;
    public Company company;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    @Index
    public int updated_at_timestamp;

    @Ignore
    private ListableEntityData listableEntityData;

    public Project() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);

        listableEntityData = null;
    }

    @Override
    public int getId() {
        // Reads through realmGet$ so that, on a managed proxy, the stored id is returned rather
        // than the raw field.
        return realmGet$id();
    }

    @Override
    public String toString() {
        // String conversion shows the project name, which is null until a name is set.
        return realmGet$name();
    }

    @Override
    public String getDisplayName() {
        return realmGet$name();
    }

    @Override
    public boolean isSelected() {
        // Always false: this class keeps no selection state of its own.
        return false;
    }

    @Override
    public String getUuid() {
        return realmGet$uuid();
    }

    @Override
    public void setListableEntityData(ListableEntityData listableEntityData) {
        this.listableEntityData = listableEntityData;
    }

    @Override
    public ListableEntityData getListableEntityData() {
        // Created on first request, so callers never receive null, even after the constructor
        // cleared it or setListableEntityData was given null.
        if (listableEntityData == null) {
            listableEntityData = new ListableEntityData();
        }
        return listableEntityData;
    }

    @Override
    public Company realmGet$company() {
        return company;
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$project_manager_fullname() {
        return project_manager_fullname;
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
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$project_manager_fullname(String project_manager_fullname) {
        this.project_manager_fullname = project_manager_fullname;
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
