/*
 * Declares the accessor pairs for one inspection task: int id, uuid, owning Company, short, long
 * and action descriptions, a display order, and deleted, archived and update-time fields.
 */
package io.realm;

import com.weldevel.core.model.Company;

public interface com_weldevel_core_model_InspectionTaskRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public Company realmGet$company();
    public void realmSet$company(Company value);
    public String realmGet$short_desc();
    public void realmSet$short_desc(String value);
    public String realmGet$long_desc();
    public void realmSet$long_desc(String value);
    public String realmGet$action_desc();
    public void realmSet$action_desc(String value);
    /**
     * A plain int stored on the task, independent of the task's position in any RealmList that
     * holds it.
     */
    public int realmGet$display_order();
    public void realmSet$display_order(int value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
}
