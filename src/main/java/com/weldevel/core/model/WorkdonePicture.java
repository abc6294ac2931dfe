/*
 * Holds one Realm-persisted picture entry: a linked file item and company, a description, an int
 * type, and the uuid string of a work record. The constructor sets the indexed numbers and flags
 * to 0 or false. Every realmGet$/realmSet$ pair reads or writes its public field directly.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_WorkdonePictureRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WorkdonePicture extends RealmObject implements com_weldevel_core_model_WorkdonePictureRealmProxyInterface {

    /**
     * The primary key; the constructor does not set it.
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

    /**
     * Indexed; defaults to 0, and this class gives no meaning to its values.
     */
    @Index
    public int picture_type;

    public String description;

    public Fileitem fileitem;
    public Company company;
    /**
     * A plain string rather than a link to a Workdone object. Nothing here keeps it in step with a
     * Workdone's workdone_pictures list.
     */
    public String workdone_uuid;

    public WorkdonePicture() {
        // When the instance is a RealmObjectProxy, its context is injected before the defaults are
        // written through the overridable setters.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        realmSet$picture_type(0);
    }

    public Company realmGet$company() {
        return company;

    }

    public String realmGet$description() {
        return description;

    }

    public Fileitem realmGet$fileitem() {
        return fileitem;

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

    public int realmGet$picture_type() {
        return picture_type;

    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;

    }

    public String realmGet$uuid() {
        return uuid;

    }

    public String realmGet$workdone_uuid() {
        return workdone_uuid;

    }

    public void realmSet$company(Company company) {
        this.company = company;

    }

    public void realmSet$description(String description) {
        this.description = description;

    }

    public void realmSet$fileitem(Fileitem fileitem) {
        this.fileitem = fileitem;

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

    public void realmSet$picture_type(int picture_type) {
        this.picture_type = picture_type;

    }

    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;

    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;

    }

    public void realmSet$workdone_uuid(String workdone_uuid) {
        this.workdone_uuid = workdone_uuid;

    }
}
