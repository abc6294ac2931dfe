/*
 * Stores one line of a journey form as a Realm object. It holds start and stop times, reported and
 * planned mileage, a display order and a count of pre-sold seats, plus links to a Worktype, a
 * CharterJob, its parent JourneyForm and a TripRoute. It also holds device odometer start and stop
 * readings, a station pole number and a route description. The link runs only from item to form,
 * because the form keeps no list of items, so a form's items are found by querying on
 * journey_form. The constructor injects the proxy context, writes the defaults through setters,
 * clears the unstored is_open flag and marks both device odometers as unset.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_JourneyFormItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class JourneyFormItem extends RealmObject implements com_weldevel_core_model_JourneyFormItemRealmProxyInterface {
    /**
     * Realm requires primary keys to be unique, so each stored item needs its own uuid, which the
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
    @Index
    public int start_timestamp;
    public int stop_timestamp;

    /**
     * Both mileages are boxed Doubles that start as null, so a missing value differs from 0.0. The
     * device odometers below are primitive doubles and use a sentinel instead.
     */
    public Double reported_mileage;
    public Double planned_mileage;
    /**
     * The display order defaults to 0, so items that never receive an explicit order all tie at 0.
     */
    public int display_order;
    public int pre_sold_seats;
    /**
     * Any of these four links may be null. Nothing here requires a worktype, charter job, parent
     * form or route to be set.
     */
    public Worktype worktype;
    public CharterJob charter_job;
    /**
     * This is the only tie between an item and its form. Clearing it leaves the item unreachable
     * from a query on that form.
     */
    public JourneyForm journey_form;
    public TripRoute trip_route;

    @Ignore
    public boolean is_open;

    /**
     * A primitive double cannot hold null, so an unset reading cannot be recognised by null. Code
     * computing a distance must check the sentinel first, because stop 1250.0 minus an unset start
     * of -1.0 would give 1251.0.
     */
    public double device_odometer_start;
    public double device_odometer_stop;

    /**
     * Both text fields are plain strings that start as null.
     */
    public String station_pole_number;
    public String route_description;

    public JourneyFormItem() {
        // The context is injected before any realmSet$ call, so a managed proxy's setters can
        // store the defaults.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        realmSet$start_timestamp(0);
        realmSet$stop_timestamp(0);
        realmSet$display_order(0);
        realmSet$pre_sold_seats(0);
        // This is assigned directly because the ignored field has no proxy accessor.
        is_open = false;

        // -1.0 marks odometer readings that have not been set
        realmSet$device_odometer_start(-1.0);
        realmSet$device_odometer_stop(-1.0);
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
    public JourneyForm realmGet$journey_form() {
        return journey_form;
    }

    @Override
    public void realmSet$journey_form(JourneyForm journey_form) {
        this.journey_form = journey_form;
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
    public Worktype realmGet$worktype() {
        return worktype;
    }

    @Override
    public void realmSet$worktype(Worktype worktype) {
        this.worktype = worktype;
    }

    @Override
    public CharterJob realmGet$charter_job() {
        return charter_job;
    }

    @Override
    public void realmSet$charter_job(CharterJob charter_job) {
        this.charter_job = charter_job;
    }

    @Override
    public int realmGet$pre_sold_seats() {
        return pre_sold_seats;
    }

    @Override
    public void realmSet$pre_sold_seats(int pre_sold_seats) {
        this.pre_sold_seats = pre_sold_seats;
    }

    @Override
    public TripRoute realmGet$trip_route() {
        return trip_route;
    }

    @Override
    public void realmSet$trip_route(TripRoute trip_route) {
        this.trip_route = trip_route;
    }

    @Override
    public Double realmGet$reported_mileage() {
        return reported_mileage;
    }

    @Override
    public void realmSet$reported_mileage(Double reported_mileage) {
        this.reported_mileage = reported_mileage;
    }

    @Override
    public Double realmGet$planned_mileage() {
        return planned_mileage;
    }

    @Override
    public void realmSet$planned_mileage(Double planned_mileage) {
        this.planned_mileage = planned_mileage;
    }

    @Override
    public void realmSet$station_pole_number(String station_pole_number) {
        this.station_pole_number = station_pole_number;
    }

    @Override
    public String realmGet$station_pole_number() {
        return station_pole_number;
    }

    @Override
    public void realmSet$route_description(String route_description) {
        this.route_description = route_description;
    }

    @Override
    public String realmGet$route_description() {
        return route_description;
    }

    @Override
    public double realmGet$device_odometer_start() {
        return device_odometer_start;
    }

    @Override
    public void realmSet$device_odometer_start(double device_odometer_start) {
        this.device_odometer_start = device_odometer_start;
    }

    @Override
    public double realmGet$device_odometer_stop() {
        return device_odometer_stop;
    }

    @Override
    public void realmSet$device_odometer_stop(double device_odometer_stop) {
        this.device_odometer_stop = device_odometer_stop;
    }
}
