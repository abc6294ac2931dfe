/*
 * Declares the Realm proxy accessor pairs for a work-done picture record. Next to the common id,
 * timestamp, uuid and flag fields, it links to Company and Fileitem objects and keeps a
 * description, a picture type and a work-done uuid.
 */
package io.realm;

import com.weldevel.core.model.Company;
import com.weldevel.core.model.Fileitem;

public interface com_weldevel_core_model_WorkdonePictureRealmProxyInterface {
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
    public Company realmGet$company();
    public void realmSet$company(Company value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Fileitem realmGet$fileitem();
    public void realmSet$fileitem(Fileitem value);
    /**
     * Unlike company and fileitem, the work-done record is referenced by a String uuid and not by
     * an object-typed accessor.
     */
    public String realmGet$workdone_uuid();
    public void realmSet$workdone_uuid(String value);
    /**
     * picture_type is a primitive int, so it can never be null.
     */
    public int realmGet$picture_type();
    public void realmSet$picture_type(int value);
}
