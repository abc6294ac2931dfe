/*
 * Realm-persisted roster item: one scheduled span of work for a worker, with links to the company,
 * the worker and work parameters such as work type, facilities, customer, work object, maintenance
 * unit, cost account and project. It plays three roles. As a ParameterSource it hands out those
 * parameters through accessor-based getters. As a StartOfDayDate it is placed on a timeline by the
 * local day of from_timestamp and ordered by from_timestamp. Its realmGet$/realmSet$ pairs
 * implement Realm's generated proxy interface. The constructor sets every int field to 0 and
 * is_deleted to false.
 */
package com.weldevel.core.model;

import com.weldevel.core.helper.ConversionHelper;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_RosteritemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import lombok.Getter;

/**
 * Rosteritem is a single schedule (roster) item, a scheduled time of work of some worker.
 */
public class Rosteritem extends RealmObject
    implements ParameterSource, StartOfDayDate, com_weldevel_core_model_RosteritemRealmProxyInterface {
    /**
     * Server provided UUID (used as primary key for DB)
     */
    @PrimaryKey
    @Getter
    public String uuid;

    /**
     * Server provided numeric ID
     */
    @Index
    public int id;

    /**
     * Last use of this entity to synchronization protocol
     */
    @Index
    public int updated_at_timestamp;

    /**
     * Is this roster item deleted
     */
    @Index
    public boolean is_deleted;

    /**
     * Parent elements
     */
    public Company company;
    @Getter
    public Worker worker;

    /**
     * Parameters of the scheduled work
     */
    @Getter
    public Worktype worktype;
    /**
     * customer, workobject and project have no Lombok getter; outside code reaches them through
     * the ParameterSource methods below.
     */
    public Customer customer;
    public Workobject workobject;
    @Getter
    public Facility main_facility;
    @Getter
    public Facility secondary_facility;
    @Getter
    public MaintenanceUnit maintenance_unit;
    @Getter
    public CostAccount cost_account;
    public Project project;

    /**
     * Description about this roster item.
     */
    public String description;

    /**
     * When the scheduled work starts and stops.
     */
    @Getter
    public int from_timestamp;
    @Getter
    public int to_timestamp;

    /**
     * Who created this roster item
     */
    public String creator_fullname;

    /**
     * Indicator codes kept as plain ints; this class does not interpret them and starts both at 0.
     */
    public int roster_status_indicator;
    public int roster_type_indicator;

    /**
     * When the notification about a missing work was created
     */
    public int notification_missing_work_created_at;

    /**
     * Constructor with defaults
     */
    public Rosteritem() {
        // Injection has to come before the realmSet$ calls so that, when Realm builds a proxy,
        // those setters already have their object context; a plain new instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        // Start and end both default to 0, so an item that never receives times gives 0 from
        // getTimestampForSorting.
        realmSet$from_timestamp(0);
        realmSet$to_timestamp(0);
        realmSet$roster_status_indicator(0);
        realmSet$roster_type_indicator(0);
        realmSet$notification_missing_work_created_at(0);
    }

    /**
     * Get parameter source interface worktytpe
     */
    @Override
    public Worktype getWorktytpe() {
        // ParameterSource getters go through realmGet$ so that a managed proxy returns its stored
        // links. The interface spells this one getWorktytpe, and the name must stay as it is for
        // @Override to compile.
        return realmGet$worktype();
    }

    /**
     * Get parameter source interface main facility
     */
    @Override
    public Facility getMainFacility() {
        return realmGet$main_facility();
    }

    /**
     * Get parameter source interface secondary facility
     */
    @Override
    public Facility getSecondaryFacility() {
        return realmGet$secondary_facility();
    }

    /**
     * Get parameter source interface customer
     */
    @Override
    public Customer getCustomer() {
        return realmGet$customer();
    }

    /**
     * Get parameter source interface maintenance unit
     */
    @Override
    public MaintenanceUnit getMaintenanceUnit() {
        return realmGet$maintenance_unit();
    }

    /**
     * Get parameter source interface workobject
     */
    @Override
    public Workobject getWorkobject() {
        return realmGet$workobject();
    }

    /**
     * Get parameter source interface cost account
     */
    @Override
    public CostAccount getCostAccount() {
        return realmGet$cost_account();
    }

    /**
     * Get parameter source interface project
     */
    @Override
    public Project getProject() {
        return realmGet$project();
    }

    /**
     * Start of the day of the scheduled start.
     */
    @Override
    public Date getStartOfDayDate() {
        // Converts seconds to milliseconds with a long multiplication, so values such as
        // 2,000,000,000 s do not overflow int. It then clears hour, minute, second and millisecond
        // in the device's default time zone. For example, with a UTC zone, from_timestamp 90000
        // (90,000,000 ms) gives 86,400,000 ms.
        return ConversionHelper.getStartOfDayDate(realmGet$from_timestamp());
    }

    /**
     * Gets that timestamp value which is used to sort this stamp relative
     * to other entities.
     */
    @Override
    public int getTimestampForSorting() {
        // Ordering uses the same start time that picks the day in getStartOfDayDate, so both the
        // day and the position within it follow from_timestamp.
        return realmGet$from_timestamp();
    }

    /**
     * Plain field accessors for the proxy interface; on a managed object Realm's proxy overrides
     * them to reach stored values.
     */
    @Override
    public Company realmGet$company() {
        return company;
    }

    @Override
    public CostAccount realmGet$cost_account() {
        return cost_account;
    }

    @Override
    public String realmGet$creator_fullname() {
        return creator_fullname;
    }

    @Override
    public Customer realmGet$customer() {
        return customer;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$from_timestamp() {
        return from_timestamp;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public Facility realmGet$main_facility() {
        return main_facility;
    }

    @Override
    public MaintenanceUnit realmGet$maintenance_unit() {
        return maintenance_unit;
    }

    @Override
    public int realmGet$notification_missing_work_created_at() {
        return notification_missing_work_created_at;
    }

    @Override
    public Project realmGet$project() {
        return project;
    }

    @Override
    public int realmGet$roster_status_indicator() {
        return roster_status_indicator;
    }

    @Override
    public int realmGet$roster_type_indicator() {
        return roster_type_indicator;
    }

    @Override
    public Facility realmGet$secondary_facility() {
        return secondary_facility;
    }

    @Override
    public int realmGet$to_timestamp() {
        return to_timestamp;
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
    public Workobject realmGet$workobject() {
        return workobject;
    }

    @Override
    public Worktype realmGet$worktype() {
        return worktype;
    }

    @Override
    public void realmSet$company(Company company) {
        this.company = company;
    }

    @Override
    public void realmSet$cost_account(CostAccount cost_account) {
        this.cost_account = cost_account;
    }

    @Override
    public void realmSet$creator_fullname(String creator_fullname) {
        this.creator_fullname = creator_fullname;
    }

    @Override
    public void realmSet$customer(Customer customer) {
        this.customer = customer;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    /**
     * Changing from_timestamp moves the item to another day and another sort position.
     */
    @Override
    public void realmSet$from_timestamp(int from_timestamp) {
        this.from_timestamp = from_timestamp;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$main_facility(Facility main_facility) {
        this.main_facility = main_facility;
    }

    @Override
    public void realmSet$maintenance_unit(MaintenanceUnit maintenance_unit) {
        this.maintenance_unit = maintenance_unit;
    }

    @Override
    public void realmSet$notification_missing_work_created_at(int notification_missing_work_created_at) {
        this.notification_missing_work_created_at = notification_missing_work_created_at;
    }

    @Override
    public void realmSet$project(Project project) {
        this.project = project;
    }

    @Override
    public void realmSet$roster_status_indicator(int roster_status_indicator) {
        this.roster_status_indicator = roster_status_indicator;
    }

    @Override
    public void realmSet$roster_type_indicator(int roster_type_indicator) {
        this.roster_type_indicator = roster_type_indicator;
    }

    @Override
    public void realmSet$secondary_facility(Facility secondary_facility) {
        this.secondary_facility = secondary_facility;
    }

    @Override
    public void realmSet$to_timestamp(int to_timestamp) {
        // to_timestamp plays no part in day placement or sorting here; only from_timestamp does.
        this.to_timestamp = to_timestamp;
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

    @Override
    public void realmSet$workobject(Workobject workobject) {
        this.workobject = workobject;
    }

    @Override
    public void realmSet$worktype(Worktype worktype) {
        this.worktype = worktype;
    }
}
