/*
 * Declares the accessor pairs for one checked item of an inspection: int id, uuid, the
 * InspectionTask it answers, its case's uuid, owning Company, an in-order result with a
 * description, a handled flag with a validation time, and deleted, archived and update-time
 * fields.
 */
package io.realm;

import com.weldevel.core.model.Company;
import com.weldevel.core.model.InspectionTask;

public interface com_weldevel_core_model_InspectionCaseItemRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public InspectionTask realmGet$inspection_task();
    public void realmSet$inspection_task(InspectionTask value);
    /**
     * The case is named by uuid string, while InspectionCase holds its items in a RealmList; these
     * are separate fields, so updating one does not change the other.
     */
    public String realmGet$inspection_case_uuid();
    public void realmSet$inspection_case_uuid(String value);
    public Company realmGet$company();
    public void realmSet$company(Company value);
    public boolean realmGet$is_in_order();
    public void realmSet$is_in_order(boolean value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public boolean realmGet$is_handled();
    public void realmSet$is_handled(boolean value);
    public int realmGet$validate_time_timestamp();
    public void realmSet$validate_time_timestamp(int value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
}
