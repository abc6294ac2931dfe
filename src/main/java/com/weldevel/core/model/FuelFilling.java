/*
 * Records a single fuel filling: who filled, which fuel, at which facility, how much, and when. It
 * can also hold an optional GPS position, an optional journey form, odometer kilometers and
 * motohours, and an optional balance amount. Position and balance use nullable Double, so a
 * missing value stays distinct from zero. The amount, kilometers and motohours are primitives, so
 * a value that was never entered reads as 0. The accessor pair for each field reads or writes that
 * field directly, with no checks.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class FuelFilling extends RealmObject {

    @PrimaryKey
    public String uuid;

    @Index
    public int id;
    public Worker worker;
    public Fuel fuel;
    public Facility facility;
    /**
     * A primitive double that defaults to 0, so "no amount entered" looks the same as a filling of
     * zero.
     */
    public double amount;
    /**
     * Boxed Double, so a filling with no location keeps null here instead of reporting the point
     * 0,0.
     */
    public Double filling_latitude;
    public Double filling_longitude;
    public JourneyForm journey_form;
    /**
     * Both counters are ints that default to 0, so an unrecorded reading cannot be told apart from
     * a true zero.
     */
    public int kilometers;
    public int motohours;
    /**
     * Nullable; realmGet$balance_amount returns null when no balance was recorded.
     */
    public Double balance_amount;

    /**
     * Held as a 32-bit int, so the largest value it can hold is 2,147,483,647.
     */
    public int filling_time_timestamp;

    /**
     * Indexed, which lets queries find draft fillings quickly; new objects start as non-drafts.
     */
    @Index
    public boolean is_draft;

    @Index
    public int updated_at_timestamp;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;

    /**
     * Sets each primitive field to zero or false, and leaves every link and every nullable Double
     * as null.
     */
    public FuelFilling()
    {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;

        this.is_draft = false;
        this.filling_time_timestamp = 0;
        this.motohours = 0;
        this.kilometers = 0;
        this.amount = 0;
    }

    public double realmGet$amount() {
        return amount;
    }

    public Double realmGet$balance_amount() {
        return balance_amount;
    }

    public Facility realmGet$facility() {
        return facility;
    }

    public int realmGet$filling_time_timestamp() {
        return filling_time_timestamp;
    }

    public Fuel realmGet$fuel() {
        return fuel;
    }

    public JourneyForm realmGet$journey_form() {
        return journey_form;
    }

    public int realmGet$kilometers() {
        return kilometers;
    }

    public int realmGet$motohours() {
        return motohours;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    public void realmSet$balance_amount(Double balance_amount) {
        this.balance_amount = balance_amount;
    }

    public void realmSet$facility(Facility facility) {
        this.facility = facility;
    }

    public void realmSet$filling_time_timestamp(int filling_time_timestamp) {
        this.filling_time_timestamp = filling_time_timestamp;
    }

    public void realmSet$fuel(Fuel fuel) {
        this.fuel = fuel;
    }

    public void realmSet$is_draft(boolean is_draft) {
        this.is_draft = is_draft;
    }

    public void realmSet$journey_form(JourneyForm journey_form) {
        this.journey_form = journey_form;
    }

    public void realmSet$kilometers(int kilometers) {
        this.kilometers = kilometers;
    }

    public void realmSet$motohours(int motohours) {
        this.motohours = motohours;
    }

    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }
}
