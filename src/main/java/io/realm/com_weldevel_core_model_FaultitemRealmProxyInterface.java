/*
 * Declares the accessor pairs for a reported fault: int id, uuid, links to the Facility and the
 * reporting Worker, the DeviceLocation where it was reported, a description, time and int
 * severity, a list of pictures, resolution fields (a workdone uuid, resolve time and description),
 * a draft flag, and deleted, archived and update-time fields.
 */
package io.realm;

import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.FaultitemPicture;
import com.weldevel.core.model.Worker;

public interface com_weldevel_core_model_FaultitemRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public Facility realmGet$facility();
    public void realmSet$facility(Facility value);
    public Worker realmGet$worker();
    public void realmSet$worker(Worker value);
    public DeviceLocation realmGet$fault_reporting_location();
    public void realmSet$fault_reporting_location(DeviceLocation value);
    public String realmGet$fault_description();
    public void realmSet$fault_description(String value);
    public int realmGet$fault_timestamp();
    public void realmSet$fault_timestamp(int value);
    public int realmGet$severity();
    public void realmSet$severity(int value);
    /**
     * To-many link to pictures; on a managed object, changing this RealmList, like any other Realm
     * write, needs an open write transaction.
     */
    public RealmList<FaultitemPicture> realmGet$faultitem_pictures();
    public void realmSet$faultitem_pictures(RealmList<FaultitemPicture> value);
    /**
     * The work done is referenced only by uuid string, a plain column rather than a Realm link.
     */
    public String realmGet$workdone_uuid();
    public void realmSet$workdone_uuid(String value);
    public int realmGet$resolved_at_timestamp();
    public void realmSet$resolved_at_timestamp(int value);
    public boolean realmGet$is_draft();
    public void realmSet$is_draft(boolean value);
    public String realmGet$resolved_description();
    public void realmSet$resolved_description(String value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
}
