/*
 * Stores one bus trip route of a company: a name, a route number and a company link, next to the
 * sync fields (uuid key, id, update time, deleted and archived flags). Like TransportCase, it
 * implements the Realm proxy interface with realmGet$ and realmSet$ methods that read and write
 * the public fields directly. It has no draft flag.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_TripRouteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A bus trip route of a journey form item.
 */
public class TripRoute extends RealmObject implements com_weldevel_core_model_TripRouteRealmProxyInterface {
    /**
     * The constructor leaves the key null until a caller sets it.
     */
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
     * The name, route number and company start null and are not set by the constructor.
     */
    public String name;
    public String route_number;
    public Company company;

    public TripRoute() {
        // The object context is injected only for a RealmObjectProxy instance, before the defaults
        // are written.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The defaults go through the setters, so an overriding subclass receives them; id and
        // updated_at_timestamp start at 0, and the flags start false.
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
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
    public String realmGet$route_number() {
        return route_number;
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
    public void realmSet$route_number(String route_number) {
        this.route_number = route_number;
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
