/*
 * Stores a journey form as a Realm object. It holds a uuid primary key, id, update timestamp and
 * deleted/archived flags, a sheet number, driver notes, start and stop times, and start and stop
 * odometer readings, each reading with its own timestamp. It also holds an active flag, the total
 * planned mileage, a region name, and links to a Facility, a Worker and a Company. Lombok
 * generates getX/setX methods alongside the realmGet$/realmSet$ pairs that implement the proxy
 * interface. The constructor injects the proxy context, then zeroes the int timestamps and clears
 * the flags, leaving the Double readings null.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_JourneyFormRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok adds a conventional getter and setter for every field. These generated methods touch the
 * fields directly, not through the realmGet$/realmSet$ overrides.
 */
@Getter
@Setter
public class JourneyForm extends RealmObject implements com_weldevel_core_model_JourneyFormRealmProxyInterface {
    /**
     * Realm requires primary keys to be unique, so each stored form needs its own uuid, which the
     * caller sets.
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
    public String sheet_number;
    public String driver_notes;
    /**
     * The start time is indexed but the stop time is not, so only filtering or sorting on the
     * start time can use an index.
     */
    @Index
    public int start_timestamp;
    public int stop_timestamp;
    /**
     * Each odometer reading keeps its own time, separate from the journey's start and stop times.
     */
    public int start_odometer_timestamp;
    /**
     * The boxed Double stays null until it is set, so a missing reading can be told apart from a
     * real 0.0. The paired int timestamps start at 0 instead, which means an unread odometer shows
     * null with time 0.
     */
    public Double start_odometer;
    public int stop_odometer_timestamp;
    public Double stop_odometer;
    /**
     * The active flag is indexed so that a query filtering on it can use the index.
     */
    @Index
    public boolean is_active;
    /**
     * Like the odometer readings, the planned total is a nullable Double that starts as null.
     */
    public Double total_planned_mileage;
    /**
     * These three links point to shared rows rather than copies, and each is null until it is
     * assigned.
     */
    public Facility facility;
    public Worker worker;
    public Company company;
    /**
     * The region is stored as plain text on the form, not as a link to another object.
     */
    public String region_name;

    public JourneyForm() {
        // The context is injected before any realmSet$ call, so a managed proxy's overridden
        // setters can store the defaults below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Nine defaults are set, covering the ints and the booleans only. The strings, Doubles and
        // links are left null.
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        realmSet$start_timestamp(0);
        realmSet$stop_timestamp(0);
        realmSet$start_odometer_timestamp(0);
        realmSet$stop_odometer_timestamp(0);
        realmSet$is_active(false);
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
    public boolean realmGet$is_archived() {
        return is_archived;
    }

    @Override
    public void realmSet$is_archived(boolean is_archived) {
        this.is_archived = is_archived;
    }

    @Override
    public String realmGet$sheet_number() {
        return sheet_number;
    }

    @Override
    public void realmSet$sheet_number(String sheet_number) {
        this.sheet_number = sheet_number;
    }

    @Override
    public String realmGet$driver_notes() {
        return driver_notes;
    }

    @Override
    public void realmSet$driver_notes(String driver_notes) {
        this.driver_notes = driver_notes;
    }

    @Override
    public int realmGet$start_timestamp() {
        return start_timestamp;
    }

    @Override
    public void realmSet$start_timestamp(int start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    @Override
    public int realmGet$stop_timestamp() {
        return stop_timestamp;
    }

    @Override
    public void realmSet$stop_timestamp(int stop_timestamp) {
        this.stop_timestamp = stop_timestamp;
    }

    @Override
    public int realmGet$start_odometer_timestamp() {
        return start_odometer_timestamp;
    }

    @Override
    public void realmSet$start_odometer_timestamp(int start_odometer_timestamp) {
        this.start_odometer_timestamp = start_odometer_timestamp;
    }

    @Override
    public Double realmGet$start_odometer() {
        return start_odometer;
    }

    @Override
    public void realmSet$start_odometer(Double start_odometer) {
        this.start_odometer = start_odometer;
    }

    @Override
    public int realmGet$stop_odometer_timestamp() {
        return stop_odometer_timestamp;
    }

    @Override
    public void realmSet$stop_odometer_timestamp(int stop_odometer_timestamp) {
        this.stop_odometer_timestamp = stop_odometer_timestamp;
    }

    @Override
    public Double realmGet$stop_odometer() {
        return stop_odometer;
    }

    @Override
    public void realmSet$stop_odometer(Double stop_odometer) {
        this.stop_odometer = stop_odometer;
    }

    @Override
    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }

    @Override
    public Worker realmGet$worker() {
        return worker;
    }

    @Override
    public void realmSet$total_planned_mileage(Double total_planned_mileage) { this.total_planned_mileage = total_planned_mileage; }

    @Override
    public Double realmGet$total_planned_mileage() {
        return total_planned_mileage;
    }

    @Override
    public void realmSet$company(Company company) { this.company = company; }

    @Override
    public Company realmGet$company() {
        return company;
    }

    @Override
    public boolean realmGet$is_active() { return is_active; }

    @Override
    public void realmSet$is_active(boolean is_active) {
        this.is_active = is_active;
    }

    @Override
    public void realmSet$facility(Facility facility) { this.facility = facility; }

    @Override
    public Facility realmGet$facility() {
        return facility;
    }

    @Override
    public void realmSet$region_name(String region_name) {
        this.region_name = region_name;
    }

    @Override
    public String realmGet$region_name() {
        return region_name;
    }
}
