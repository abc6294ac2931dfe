/*
 * Declares the accessor pairs for an inspection case: int id, uuid, links to Company, Facility,
 * the inspecting Worker and the InspectionTemplate used, name and description, an input-finished
 * flag with its time, a list of case items, and deleted, archived and update-time fields.
 */
package io.realm;

import com.weldevel.core.model.Company;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.InspectionCaseItem;
import com.weldevel.core.model.InspectionTemplate;
import com.weldevel.core.model.Worker;

public interface com_weldevel_core_model_InspectionCaseRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public Company realmGet$company();
    public void realmSet$company(Company value);
    public Facility realmGet$facility();
    public void realmSet$facility(Facility value);
    public Worker realmGet$inspector();
    public void realmSet$inspector(Worker value);
    public InspectionTemplate realmGet$inspection_template();
    public void realmSet$inspection_template(InspectionTemplate value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * The finished flag and its timestamp are separate fields, so a reader cannot infer one from
     * the other.
     */
    public boolean realmGet$input_finished();
    public void realmSet$input_finished(boolean value);
    public int realmGet$input_finished_at_timestamp();
    public void realmSet$input_finished_at_timestamp(int value);
    /**
     * On a managed object, changes to this list need an open write transaction.
     */
    public RealmList<InspectionCaseItem> realmGet$inspection_case_items();
    public void realmSet$inspection_case_items(RealmList<InspectionCaseItem> value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
}
