/*
 * Persists metadata for one file captured on a device through Realm, covering where it sits
 * locally, where it is stored remotely, who created it and where, and how many upload attempts it
 * has had. Persisted fields are read and written through the realmGet$/realmSet$ accessors of the
 * proxy interface, while Lombok adds snake_case getters and setters. Three extra camelCase setters
 * write their fields directly. The constructor injects any Realm context first, then zeroes the
 * timestamps and counters through the accessors.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_FileitemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Fileitem extends RealmObject implements com_weldevel_core_model_FileitemRealmProxyInterface {

    /**
     * Realm primary key; other records such as FaultitemPicture link to a Fileitem as an object.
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
     * Indexed so drafts can be filtered in queries; the flag starts false.
     */
    @Index
    public boolean is_draft;

    /**
     * Indexed creation time stored as an int; it starts at 0 until a caller sets it.
     */
    @Index
    public int created_at_timestamp;
    public Company company;
    /**
     * Links to the device and worker that produced the file; both are null until assigned.
     */
    public Device device;
    public Worker worker;
    /**
     * Location captured at creation time, held as a linked DeviceLocation object.
     */
    public DeviceLocation created_at_location;
    /**
     * Path of the file on the local device; nothing in this class checks that the file exists.
     */
    public String device_absolute_path;
    public String original_name;
    public String file_extension;
    public String mime_type;
    public String category_key;
    /**
     * Size kept as an int, so the class itself caps it at Integer.MAX_VALUE bytes.
     */
    public int file_size;
    /**
     * Remote storage location split into a path and a name; both stay null until assigned.
     */
    public String storage_path;
    public String storage_name;

    /**
     * Counters for upload retries; the constructor resets both to 0, and nothing in this class
     * changes them.
     */
    public int last_upload_try_timestamp;
    public int upload_try_count;

    // Timestamp object was last modified. Unix time.
    @Index
    public int updated_at_timestamp;


    /**
     * The context injection must come before the setter calls, because on a proxy subclass they
     * dispatch to its overrides.
     */
    public Fileitem() {
        // Managed proxies need their Realm context before any accessor is used
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        realmSet$is_draft(false);
        realmSet$created_at_timestamp(0);
        realmSet$last_upload_try_timestamp(0);
        // Upload bookkeeping starts from zero, so a new file counts as never having been tried.
        realmSet$upload_try_count(0);
    }



    //GETTERS AND SETTERS
    @Override
    public int realmGet$created_at_timestamp() {
        return created_at_timestamp;
    }

    @Override
    public Company realmGet$company() {
        return company;
    }

    @Override
    public Device realmGet$device() {
        return device;
    }

    @Override
    public Worker realmGet$worker() {
        return worker;
    }

    @Override
    public DeviceLocation realmGet$created_at_location() {
        return created_at_location;
    }

    @Override
    public String realmGet$device_absolute_path() {
        return device_absolute_path;
    }

    @Override
    public String realmGet$original_name() {
        return original_name;
    }

    @Override
    public String realmGet$file_extension() {
        return file_extension;
    }

    @Override
    public String realmGet$mime_type() {
        return mime_type;
    }

    @Override
    public String realmGet$category_key() {
        return category_key;
    }

    @Override
    public int realmGet$file_size() {
        return file_size;
    }

    @Override
    public String realmGet$storage_path() {
        return storage_path;
    }

    @Override
    public String realmGet$storage_name() {
        return storage_name;
    }

    @Override
    public int realmGet$last_upload_try_timestamp() {
        return last_upload_try_timestamp;
    }

    @Override
    public int realmGet$upload_try_count() {
        return upload_try_count;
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
    public void realmSet$created_at_timestamp(int created_at_timestamp) {
        this.created_at_timestamp = created_at_timestamp;
    }

    @Override
    public void realmSet$company(Company company) {
        this.company = company;
    }

    @Override
    public void realmSet$device(Device device) {
        this.device = device;
    }

    @Override
    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }

    @Override
    public void realmSet$created_at_location(DeviceLocation created_at_location) {
        this.created_at_location = created_at_location;
    }

    @Override
    public void realmSet$device_absolute_path(String device_absolute_path) {
        this.device_absolute_path = device_absolute_path;
    }

    @Override
    public void realmSet$original_name(String original_name) {
        this.original_name = original_name;
    }

    @Override
    public void realmSet$file_extension(String file_extension) {
        this.file_extension = file_extension;
    }

    @Override
    public void realmSet$mime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    @Override
    public void realmSet$category_key(String category_key) {
        this.category_key = category_key;
    }

    @Override
    public void realmSet$file_size(int file_size) {
        this.file_size = file_size;
    }

    @Override
    public void realmSet$storage_path(String storage_path) {
        this.storage_path = storage_path;
    }

    @Override
    public void realmSet$storage_name(String storage_name) {
        this.storage_name = storage_name;
    }

    @Override
    public void realmSet$last_upload_try_timestamp(int last_upload_try_timestamp) {
        this.last_upload_try_timestamp = last_upload_try_timestamp;
    }

    @Override
    public void realmSet$upload_try_count(int upload_try_count) {
        this.upload_try_count = upload_try_count;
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

    /**
     * CamelCase setters that assign the field directly instead of going through the realmSet$
     * accessor, sitting alongside the snake_case setters from Lombok.
     */
    public void setCreatedAtLocation(DeviceLocation created_at_location) {
        this.created_at_location = created_at_location;
    }

    public void setDeviceAbsolutePath(String device_absolute_path) {
        this.device_absolute_path = device_absolute_path;
    }

    public void setIsDraft(boolean is_draft) {
        this.is_draft = is_draft;
    }
}
