/*
 * Declares the accessors Realm uses for ActiveParametersBundle, a record that links one object of
 * each work-related model: workobject, worktype, two facilities, customer, project, maintenance
 * unit, worker, company and cost account. Each field has a realmGet$ reader and a realmSet$ writer
 * of the same type.
 */
package io.realm;

import com.weldevel.core.model.Company;
import com.weldevel.core.model.CostAccount;
import com.weldevel.core.model.Customer;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.MaintenanceUnit;
import com.weldevel.core.model.Project;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workobject;
import com.weldevel.core.model.Worktype;

public interface com_weldevel_core_model_ActiveParametersBundleRealmProxyInterface {
    /**
     * The first five pairs form the header that most models here share: an int id, a uuid string,
     * an int update timestamp, and the deleted and archived flags.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public Workobject realmGet$workobject();
    public void realmSet$workobject(Workobject value);
    public Worktype realmGet$worktype();
    public void realmSet$worktype(Worktype value);
    /**
     * Main and secondary are two separate Facility links of the same type, told apart only by
     * field.
     */
    public Facility realmGet$main_facility();
    public void realmSet$main_facility(Facility value);
    public Facility realmGet$secondary_facility();
    public void realmSet$secondary_facility(Facility value);
    public Customer realmGet$customer();
    public void realmSet$customer(Customer value);
    public Project realmGet$project();
    public void realmSet$project(Project value);
    public MaintenanceUnit realmGet$maintenance_unit();
    public void realmSet$maintenance_unit(MaintenanceUnit value);
    public Worker realmGet$worker();
    public void realmSet$worker(Worker value);
    public Company realmGet$company();
    public void realmSet$company(Company value);
    public CostAccount realmGet$cost_account();
    public void realmSet$cost_account(CostAccount value);
}
