package com.weldevel.core.model;

import com.weldevel.core.helper.ConversionHelper;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_PlanitemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import lombok.Getter;
import lombok.Setter;

/**
 * Planitem is a single plan item, planned work assigned to some worker.
 */
@Getter
@Setter
public class Planitem extends RealmObject
    implements ParameterSource, StartOfDayDate, com_weldevel_core_model_PlanitemRealmProxyInterface {
    /**
     * Server provided UUID (used as primary key for DB)
     */
    @PrimaryKey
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
     * Description about this plan item.
     */
    public String description;

    /**
     * When the planned work starts?
     */
    public int planned_start_timestamp;

    /**
     * When the planned work stops.
     */
    public int planned_stop_timestamp;

    /**
     * Is this plan item deleted
     */
    @Index
    public boolean is_deleted;

    /**
     * True by default
     */
    public boolean deerppwer;

    /**
     * Cost for this planned activity
     */
    public Double cost;

    /**
     * Is this already executed or is this still just an plan
     */
    public boolean is_executed;

    /**
     * Customer person related to this plan item.
     */
    public CustomerPerson customer_person;

    /**
     * Connected cost account
     */
    public CostAccount cost_account;

    /**
     * Related worktype
     */
    public Worktype worktype;

    /**
     * Maintenance unit related to this case
     */
    public MaintenanceUnit maintenance_unit;

    /**
     * Secondary facility
     */
    public Facility secondary_facility;

    /**
     * Main facility
     */
    public Facility main_facility;

    /**
     * Workobject related to this case
     */
    public Workobject workobject;

    /**
     * Customer related to this case
     */
    public Customer customer;

    /**
     * Project related to this planitem
     */
    public Project project;

    /**
     * Parent elements
     */
    public Company company;
    public Worker worker;

    /**
     * Files connected to this plan item
     */
    public RealmList<PlanitemFile> planitem_files;

    /**
     * Planned material usages for this planitem.
     */
    public RealmList<MaterialPlannedUsage> material_planned_usages;

    /**
     * Inspection case related to this planitem
     */
    public InspectionCase inspection_case;

    /**
     * Who created this planitem
     */
    public String creator_fullname;

    /**
     * Outer identifier for this planitem
     */
    public String outer_id;

    /**
     * Constructor with defaults
     */
    public Planitem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$planned_start_timestamp(0);
        realmSet$planned_stop_timestamp(0);
        realmSet$is_executed(false);
        realmSet$deerppwer(true);
    }

    /**
     * Get parameter source interface worktytpe
     */
    @Override
    public Worktype getWorktytpe() {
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
     * Start of the day of the planned start.
     */
    @Override
    public Date getStartOfDayDate() {
        return ConversionHelper.getStartOfDayDate(realmGet$planned_start_timestamp());
    }

    /**
     * Gets that timestamp value which is used to sort this stamp relative
     * to other entities.
     */
    @Override
    public int getTimestampForSorting() {
        return realmGet$planned_start_timestamp();
    }

    @Override
    public Company realmGet$company() {
        return company;
    }

    @Override
    public Double realmGet$cost() {
        return cost;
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
    public CustomerPerson realmGet$customer_person() {
        return customer_person;
    }

    @Override
    public boolean realmGet$deerppwer() {
        return deerppwer;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public InspectionCase realmGet$inspection_case() {
        return inspection_case;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public boolean realmGet$is_executed() {
        return is_executed;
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
    public RealmList<MaterialPlannedUsage> realmGet$material_planned_usages() {
        return material_planned_usages;
    }

    @Override
    public String realmGet$outer_id() {
        return outer_id;
    }

    @Override
    public RealmList<PlanitemFile> realmGet$planitem_files() {
        return planitem_files;
    }

    @Override
    public int realmGet$planned_start_timestamp() {
        return planned_start_timestamp;
    }

    @Override
    public int realmGet$planned_stop_timestamp() {
        return planned_stop_timestamp;
    }

    @Override
    public Project realmGet$project() {
        return project;
    }

    @Override
    public Facility realmGet$secondary_facility() {
        return secondary_facility;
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
    public void realmSet$cost(Double cost) {
        this.cost = cost;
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
    public void realmSet$customer_person(CustomerPerson customer_person) {
        this.customer_person = customer_person;
    }

    @Override
    public void realmSet$deerppwer(boolean deerppwer) {
        this.deerppwer = deerppwer;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$inspection_case(InspectionCase inspection_case) {
        this.inspection_case = inspection_case;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$is_executed(boolean is_executed) {
        this.is_executed = is_executed;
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
    public void realmSet$material_planned_usages(RealmList<MaterialPlannedUsage> material_planned_usages) {
        this.material_planned_usages = material_planned_usages;
    }

    @Override
    public void realmSet$outer_id(String outer_id) {
        this.outer_id = outer_id;
    }

    @Override
    public void realmSet$planitem_files(RealmList<PlanitemFile> planitem_files) {
        this.planitem_files = planitem_files;
    }

    @Override
    public void realmSet$planned_start_timestamp(int planned_start_timestamp) {
        this.planned_start_timestamp = planned_start_timestamp;
    }

    @Override
    public void realmSet$planned_stop_timestamp(int planned_stop_timestamp) {
        this.planned_stop_timestamp = planned_stop_timestamp;
    }

    @Override
    public void realmSet$project(Project project) {
        this.project = project;
    }

    @Override
    public void realmSet$secondary_facility(Facility secondary_facility) {
        this.secondary_facility = secondary_facility;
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
