/*
 * Stores one transport of a material between two workobjects, linked to its company, worker and
 * work, with cargo count, weights, transport time, waybill number and odometer readings. Besides
 * the sync fields (uuid key, id, update time, draft, deleted and archived flags) it implements the
 * Realm proxy interface: each field has a realmGet$ and a realmSet$ method that read or write the
 * public field directly. The constructor sets its defaults through those setters rather than
 * through the fields.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_TransportCaseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A transport of some material from one workobject to another.
 */
public class TransportCase extends RealmObject implements com_weldevel_core_model_TransportCaseRealmProxyInterface {
    /**
     * The constructor gives the key no value, so it stays null until a caller assigns one.
     */
    @PrimaryKey
    public String uuid;
    /**
     * The indexed id, flags and update time are the same sync fields as in TestModel; the
     * constructor starts them at 0 and false.
     */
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

    public String name;
    public String description;
    /**
     * These links to other stored objects start null; the constructor leaves them unset.
     */
    public Company company;
    public Worker worker;
    public Workdone workdone;

    /**
     * The start and end point of the transport and the material carried.
     */
    public Workobject from_point;
    public Workobject to_point;
    public Material material;

    public int cargo_count;
    /**
     * weight_amount is a primitive that the constructor starts at 0. The full and empty weights
     * are boxed Double and stay null until set, so "not entered" stays apart from a weighed zero.
     */
    public double weight_amount;
    public Double weight_amount_full;
    public Double weight_amount_empty;

    /**
     * Time of the transport; 0 until set.
     */
    public int transport_time_timestamp;
    public String waybill_number;
    /**
     * Both odometer readings start at 0.
     */
    public int odometer_start;
    public int odometer_stop;

    public TransportCase() {
        // The proxy's object context is injected only when this instance is a RealmObjectProxy. It
        // happens before any setter runs, so the context is in place when the defaults below are
        // written.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults go through the realmSet$ methods, so a subclass that overrides them receives
        // the values, not just the plain fields.
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        realmSet$is_draft(false);
        realmSet$cargo_count(0);
        realmSet$weight_amount(0);
        realmSet$transport_time_timestamp(0);
        realmSet$odometer_start(0);
        realmSet$odometer_stop(0);
    }

    /**
     * Each realmGet$ method returns its public field as it stands. A caller going through the
     * interface gets whatever an overriding subclass supplies instead.
     */
    @Override
    public int realmGet$cargo_count() {
        return cargo_count;
    }

    @Override
    public Company realmGet$company() {
        return company;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public Workobject realmGet$from_point() {
        return from_point;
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
    public Material realmGet$material() {
        return material;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$odometer_start() {
        return odometer_start;
    }

    @Override
    public int realmGet$odometer_stop() {
        return odometer_stop;
    }

    @Override
    public Workobject realmGet$to_point() {
        return to_point;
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
    public String realmGet$waybill_number() {
        return waybill_number;
    }

    @Override
    public double realmGet$weight_amount() {
        return weight_amount;
    }

    /**
     * Can return null, unlike realmGet$weight_amount; unboxing null into a double throws
     * NullPointerException.
     */
    @Override
    public Double realmGet$weight_amount_empty() {
        return weight_amount_empty;
    }

    @Override
    public Double realmGet$weight_amount_full() {
        return weight_amount_full;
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
     * Each realmSet$ method writes its public field without checks, so null links, negative counts
     * and any double are stored as given.
     */
    @Override
    public void realmSet$cargo_count(int cargo_count) {
        this.cargo_count = cargo_count;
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
    public void realmSet$from_point(Workobject from_point) {
        this.from_point = from_point;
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
    public void realmSet$material(Material material) {
        this.material = material;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$odometer_start(int odometer_start) {
        this.odometer_start = odometer_start;
    }

    @Override
    public void realmSet$odometer_stop(int odometer_stop) {
        this.odometer_stop = odometer_stop;
    }

    @Override
    public void realmSet$to_point(Workobject to_point) {
        this.to_point = to_point;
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

    @Override
    public void realmSet$waybill_number(String waybill_number) {
        this.waybill_number = waybill_number;
    }

    /**
     * Only the primitive weight goes through a setter in the constructor; the boxed full and empty
     * weights keep their null.
     */
    @Override
    public void realmSet$weight_amount(double weight_amount) {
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
    public void realmSet$workdone(Workdone workdone) {
        this.workdone = workdone;
    }

    @Override
    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }
}
