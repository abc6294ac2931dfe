/*
 * Declares the Realm proxy accessor pairs for a worker record. They cover the shared identity and
 * flag fields, object links to Company, Facility and Department, login and role strings, GPS
 * settings and name fields. Any class that implements it must provide every pair, so adding or
 * renaming a field here changes each implementer as well.
 */
package io.realm;

import com.weldevel.core.model.Company;
import com.weldevel.core.model.Department;
import com.weldevel.core.model.Facility;

public interface com_weldevel_core_model_WorkerRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    /**
     * These three pairs take and return model objects, not ids or uuids.
     */
    public Company realmGet$company();
    public void realmSet$company(Company value);
    public Facility realmGet$facility();
    public void realmSet$facility(Facility value);
    /**
     * The accessor name includes the _obj suffix exactly as written, and implementers must match
     * it character for character.
     */
    public Department realmGet$department_obj();
    public void realmSet$department_obj(Department value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$password_md5();
    public void realmSet$password_md5(String value);
    public String realmGet$rolestring();
    public void realmSet$rolestring(String value);
    public String realmGet$apikey();
    public void realmSet$apikey(String value);
    /**
     * The interval is a primitive int; the unit is not fixed by this interface.
     */
    public int realmGet$gps_tracking_interval();
    public void realmSet$gps_tracking_interval(int value);
    /**
     * gps_required is a primitive boolean, so it is always true or false and never absent.
     */
    public boolean realmGet$gps_required();
    public void realmSet$gps_required(boolean value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$lastname();
    public void realmSet$lastname(String value);
}
