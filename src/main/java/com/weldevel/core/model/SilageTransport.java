/*
 * Realm-persisted record of one silage transport. It links a worker and a Workdone record with the
 * agrifield the load came from and the silage storage it went to, and carries a load count,
 * weights and a transport time. Both ends are Workobject links, so field and storage are told
 * apart only by the field that holds them. Counts and weights use boxed Integer and Double so an
 * unset value can be null. All persisted fields go through the realmGet$/realmSet$ pairs of the
 * generated proxy interface.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_SilageTransportRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A silage transport from an agrifield to a silage storage.
 */
public class SilageTransport extends RealmObject implements com_weldevel_core_model_SilageTransportRealmProxyInterface {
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
    @Index
    public boolean is_draft;

    public Company company;
    public Worker worker;
    public Workdone workdone;

    /**
     * Both ends share the Workobject type; nothing here checks that the first is a field and the
     * second a storage.
     */
    public Workobject from_agrifield;
    public Workobject to_silage_storage;

    /**
     * Boxed types let Realm store null. Callers that unbox these into int or double get a
     * NullPointerException when a value is missing.
     */
    public Integer cargo_count;
    public Double weight_amount;
    public Double weight_amount_full;
    public Double weight_amount_empty;
    public Double weight_amount_per_load;

    /**
     * Unix seconds; 0 until a transport time is set.
     */
    public int transport_time_timestamp;

    /**
     * Injection has to come before the realmSet$ calls so that, when Realm builds a proxy, those
     * setters already have their object context; a plain new instance skips it.
     */
    public SilageTransport() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        realmSet$is_draft(false);
        realmSet$transport_time_timestamp(0);
        // Only cargo_count and weight_amount start at 0. weight_amount_full, weight_amount_empty
        // and weight_amount_per_load stay null on a new object until set.
        realmSet$cargo_count(0);
        realmSet$weight_amount(0.0);
    }

    /**
     * Plain field accessors for the proxy interface; on a managed object Realm's proxy overrides
     * them to reach stored values.
     */
    @Override
    public Integer realmGet$cargo_count() {
        return cargo_count;
    }

    @Override
    public Company realmGet$company() {
        return company;
    }

    @Override
    public Workobject realmGet$from_agrifield() {
        return from_agrifield;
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
    public boolean realmGet$is_draft() {
        return is_draft;
    }

    @Override
    public Workobject realmGet$to_silage_storage() {
        return to_silage_storage;
    }

    @Override
    public int realmGet$transport_time_timestamp() {
        return transport_time_timestamp;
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
    public Double realmGet$weight_amount() {
        return weight_amount;
    }

    @Override
    public Double realmGet$weight_amount_empty() {
        return weight_amount_empty;
    }

    @Override
    public Double realmGet$weight_amount_full() {
        return weight_amount_full;
    }

    @Override
    public Double realmGet$weight_amount_per_load() {
        return weight_amount_per_load;
    }

    @Override
    public Workdone realmGet$workdone() {
        return workdone;
    }

    @Override
    public Worker realmGet$worker() {
        return worker;
    }

    /**
     * Accepts null, which clears the count rather than setting it to 0.
     */
    @Override
    public void realmSet$cargo_count(Integer cargo_count) {
        this.cargo_count = cargo_count;
    }

    @Override
    public void realmSet$company(Company company) {
        this.company = company;
    }

    @Override
    public void realmSet$from_agrifield(Workobject from_agrifield) {
        this.from_agrifield = from_agrifield;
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
    public void realmSet$is_draft(boolean is_draft) {
        this.is_draft = is_draft;
    }

    @Override
    public void realmSet$to_silage_storage(Workobject to_silage_storage) {
        this.to_silage_storage = to_silage_storage;
    }

    @Override
    public void realmSet$transport_time_timestamp(int transport_time_timestamp) {
        this.transport_time_timestamp = transport_time_timestamp;
    }

    @Override
    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Accepts null as well as 0.0, so "no weight" and "zero weight" remain distinct.
     */
    @Override
    public void realmSet$weight_amount(Double weight_amount) {
        this.weight_amount = weight_amount;
    }

    @Override
    public void realmSet$weight_amount_empty(Double weight_amount_empty) {
        this.weight_amount_empty = weight_amount_empty;
    }

    @Override
    public void realmSet$weight_amount_full(Double weight_amount_full) {
        this.weight_amount_full = weight_amount_full;
    }

    @Override
    public void realmSet$weight_amount_per_load(Double weight_amount_per_load) {
        this.weight_amount_per_load = weight_amount_per_load;
    }

    @Override
    public void realmSet$workdone(Workdone workdone) {
        this.workdone = workdone;
    }

    @Override
    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }
}
