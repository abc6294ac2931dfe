/*
 * Stores one folder layout in Realm, keyed by uuid, with the folder content kept as a single JSON
 * string that no code in this class parses. A layout may link to a worker, a company type or a
 * company, and getTypeInfo reports which of those links is set. The indexed update timestamp and
 * the deleted and archived flags can be used to filter records in queries.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class FolderLayout extends RealmObject {

    @PrimaryKey
    public String uuid;

    @Index
    public int id;
    public String name;
    public String folder_content_json;
    public Worker worker;
    public CompanyType company_type;
    public Company company;

    @Index
    public int updated_at_timestamp;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;

    /**
     * Sets the id, the timestamp and both flags to explicit defaults; uuid, name, the JSON content
     * and all three links start out null.
     */
    public FolderLayout()
    {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
    }

    /**
     * The links are checked in a fixed order: worker, then company, then company_type. If a worker
     * and a company are both set, the result is the worker label. Each label ends with a space,
     * and the result is an empty string when no link is set.
     */
    public String getTypeInfo() {
        if(this.worker != null) return "Worker based FolderLayout ";
        if(this.company != null) return "Company based FolderLayout ";
        if(this.company_type != null) return "CompanyType based FolderLayout ";
        return "";
    }

    /**
     * Returns the stored JSON text as it is, with no parsing or checks.
     */
    public String realmGet$folder_content_json() {
        return folder_content_json;
    }

    public void realmSet$company(Company company) {
        this.company = company;
    }

    public void realmSet$company_type(CompanyType company_type) {
        this.company_type = company_type;
    }

    public void realmSet$folder_content_json(String folder_content_json) {
        this.folder_content_json = folder_content_json;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }
}
