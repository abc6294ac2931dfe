/*
 * Persists a reported fault for a facility through Realm, recording who reported it, when and
 * where, its pictures, its resolution and its severity. Persisted state is exposed through the
 * realmGet$/realmSet$ accessors of the proxy interface, and Lombok adds plain getters and setters
 * for every field. The constructor injects any Realm context first and then sets defaults through
 * the accessors, including a non-zero severity. Pictures are held as a RealmList on this side,
 * while each FaultitemPicture refers back to its fault only by uuid string.
 */
package com.weldevel.core.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_FaultitemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Faultitem extends RealmObject implements com_weldevel_core_model_FaultitemRealmProxyInterface {

    /**
     * Realm primary key; FaultitemPicture.faultitem_uuid is expected to hold this value to point
     * back here.
     */
    @PrimaryKey
    public String uuid;
    @Index
    public int id;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;
    /**
     * Indexed together with the other flags so queries can filter on draft state; it starts false.
     */
    @Index
    public boolean is_draft;

    /**
     * Object links to the facility the fault belongs to and the worker tied to it; both are null
     * until assigned.
     */
    public Facility facility;
    public Worker worker;

    /**
     * Held as a plain uuid string rather than an object link, so nothing here checks that the
     * referenced record exists.
     */
    public String workdone_uuid;

    public String fault_description;
    /**
     * Integer timestamp that defaults to 0, the same as an unset value.
     */
    public int fault_timestamp;
    public DeviceLocation fault_reporting_location;
    /**
     * This list is not created in the constructor, so on an unmanaged instance it remains null
     * until a list is assigned.
     */
    public RealmList<FaultitemPicture> faultitem_pictures;

    /**
     * The resolution text and its timestamp are kept separate from the fault fields; the timestamp
     * defaults to 0.
     */
    public String resolved_description;
    public int resolved_at_timestamp;

    /**
     * Stored as a plain int with no range check here; the constructor sets it to 2.
     */
    public int severity;

    // Timestamp object was last modified. Unix time.
    @Index
    public int updated_at_timestamp;

    /**
     * The context injection must precede the setter calls below, because on a proxy subclass they
     * dispatch to its overrides.
     */
    public Faultitem() {
        // Managed proxies need their Realm context before any accessor is used
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        realmSet$is_draft(false);
        realmSet$fault_timestamp(0);
        realmSet$resolved_at_timestamp(0);

        // The only constructor default that is non-zero, so a new fault starts with severity 2
        // unless a caller changes it.
        realmSet$severity(2);
    }

    //GETTERS AND SETTERS
    @Override
    public Facility realmGet$facility() {
        return facility;
    }

    @Override
    public Worker realmGet$worker() {
        return worker;
    }

    @Override
    public String realmGet$fault_description() {
        return fault_description;
    }

    @Override
    public int realmGet$fault_timestamp() {
        return fault_timestamp;
    }

    @Override
    public DeviceLocation realmGet$fault_reporting_location() {
        return fault_reporting_location;
    }

    @Override
    public RealmList<FaultitemPicture> realmGet$faultitem_pictures() {
        return faultitem_pictures;
    }

    @Override
    public String realmGet$resolved_description() {
        return resolved_description;
    }

    @Override
    public int realmGet$resolved_at_timestamp() {
        return resolved_at_timestamp;
    }

    @Override
    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    @Override
    public boolean realmGet$is_archived() {
        return is_archived;
    }

    @Override
    public boolean realmGet$is_draft() {
        return is_draft;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$facility(Facility facility) {
        this.facility = facility;
    }

    @Override
    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }

    @Override
    public void realmSet$fault_description(String fault_description) {
        this.fault_description = fault_description;
    }

    @Override
    public void realmSet$fault_timestamp(int fault_timestamp) {
        this.fault_timestamp = fault_timestamp;
    }

    @Override
    public void realmSet$fault_reporting_location(DeviceLocation fault_reporting_location) {
        this.fault_reporting_location = fault_reporting_location;
    }

    /**
     * Takes an untyped RealmList and stores it in the typed field without checking the element
     * type.
     */
    @Override
    public void realmSet$faultitem_pictures(RealmList faultitem_pictures) {
        this.faultitem_pictures = faultitem_pictures;
    }

    @Override
    public void realmSet$resolved_description(String resolved_description) {
        this.resolved_description = resolved_description;
    }

    @Override
    public void realmSet$resolved_at_timestamp(int resolved_at_timestamp) {
        this.resolved_at_timestamp = resolved_at_timestamp;
    }

    @Override
    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    @Override
    public void realmSet$is_archived(boolean is_archived) {
        this.is_archived = is_archived;
    }

    @Override
    public void realmSet$is_draft(boolean is_draft) {
        this.is_draft = is_draft;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String realmGet$workdone_uuid() {
        return workdone_uuid;
    }

    @Override
    public void realmSet$workdone_uuid(String workdone_uuid) {
        this.workdone_uuid = workdone_uuid;
    }

    @Override
    public int realmGet$severity() {
        return severity;
    }

    @Override
    public void realmSet$severity(int severity) {
        this.severity = severity;
    }

    /**
     * Returns the field itself, so on an unmanaged instance the result is null until a list has
     * been assigned.
     */
    public RealmList<FaultitemPicture> getFaultitemPictures() {
        return faultitem_pictures;
    }
}
