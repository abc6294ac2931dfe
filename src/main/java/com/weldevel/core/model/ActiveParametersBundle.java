/*
 * Persists in Realm one bundle of chosen work parameters (company, two facilities, customer,
 * maintenance unit, workobject, worker, worktype, cost account and project) and exposes most of
 * them through the ParameterSource interface. The realmGet$ and realmSet$ accessors read and write
 * the public fields directly, and the ParameterSource getters go through those accessors rather
 * than the fields. getValueByFolderTypeName turns a folder type name into the name of the worktype
 * or project held here. The constructor sets the id, the timestamp and the flags before any setter
 * is called.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ActiveParametersBundle extends RealmObject implements ParameterSource{

    /**
     * Realm primary key; the constructor leaves it null, so callers set it through realmSet$uuid.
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

    public Company company;

    /**
     * Two links of the same Facility type; main_facility and secondary_facility are kept apart and
     * returned by separate ParameterSource getters.
     */
    public Facility main_facility;

    public Facility secondary_facility;

    public Customer customer;

    public MaintenanceUnit maintenance_unit;

    public Workobject workobject;

    public Worker worker;

    public Worktype worktype;

    public CostAccount cost_account;

    public Project project;

    /*** CONSTRUCTOR ***/

    public ActiveParametersBundle() {
        // Writes the defaults through the setters: id 0, timestamp 0, neither deleted nor
        // archived; the uuid and every relation stay null.
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
    }

    /*** GETTERS ***/


    public Company realmGet$company() {
        return company;
    }

    public CostAccount realmGet$cost_account() {
        return cost_account;
    }

    public Customer realmGet$customer() {
        return customer;
    }

    public int realmGet$id() {
        return id;
    }

    public boolean realmGet$is_archived() {
        return is_archived;
    }

    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    public Facility realmGet$main_facility() {
        return main_facility;
    }

    public MaintenanceUnit realmGet$maintenance_unit() {
        return maintenance_unit;
    }

    public Project realmGet$project() {
        return project;
    }

    public Facility realmGet$secondary_facility() {
        return secondary_facility;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public Worker realmGet$worker() {
        return worker;
    }

    public Workobject realmGet$workobject() {
        return workobject;
    }

    public Worktype realmGet$worktype() {
        return worktype;
    }

    /*** SETTERS ***/


    public void realmSet$company(Company company) {
        this.company = company;
    }

    public void realmSet$cost_account(CostAccount cost_account) {
        this.cost_account = cost_account;
    }

    public void realmSet$customer(Customer customer) {
        this.customer = customer;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    public void realmSet$is_archived(boolean is_archived) {
        this.is_archived = is_archived;
    }

    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void realmSet$main_facility(Facility main_facility) {
        this.main_facility = main_facility;
    }

    public void realmSet$maintenance_unit(MaintenanceUnit maintenance_unit) {
        this.maintenance_unit = maintenance_unit;
    }

    public void realmSet$project(Project project) {
        this.project = project;
    }

    public void realmSet$secondary_facility(Facility secondary_facility) {
        this.secondary_facility = secondary_facility;
    }

    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }

    public void realmSet$workobject(Workobject workobject) {
        this.workobject = workobject;
    }

    public void realmSet$worktype(Worktype worktype) {
        this.worktype = worktype;
    }

    /*** OTHER ***/

    @Override
    public Worktype getWorktytpe() {
        // Each ParameterSource getter returns the same object as the matching realmGet$ accessor,
        // and may return null when that parameter is unset.
        return realmGet$worktype();
    }

    @Override
    public Facility getMainFacility() {
        return realmGet$main_facility();
    }

    @Override
    public Facility getSecondaryFacility() {
        return realmGet$secondary_facility();
    }

    @Override
    public Customer getCustomer() {
        return realmGet$customer();
    }

    @Override
    public MaintenanceUnit getMaintenanceUnit() {
        return realmGet$maintenance_unit();
    }

    @Override
    public Workobject getWorkobject() {
        return realmGet$workobject();
    }

    @Override
    public CostAccount getCostAccount() {
        return realmGet$cost_account();
    }

    @Override
    public Project getProject() {
        return realmGet$project();
    }

    /**
     * Getting value with folder type name
     * @param name folder type name, "WORKTYPE" or "PROJECT"
     * @return name of the matching worktype or project, or null if not set
     */
    public String getValueByFolderTypeName(String name) {
        // name must be non-null, because equals is called on it. Matching is exact and
        // case-sensitive: "WORKTYPE" with a worktype named Welding returns "Welding", while
        // "worktype" returns null, and so does "PROJECT" when no project is set.
        if(name.equals("WORKTYPE") && realmGet$worktype() != null) {
            return realmGet$worktype().realmGet$name();
        } else if(name.equals("PROJECT") && realmGet$project() != null){
            return realmGet$project().realmGet$name();
        }
        // Reached for any other name, and for a known name whose related object is null.
        return null;
    }
}
