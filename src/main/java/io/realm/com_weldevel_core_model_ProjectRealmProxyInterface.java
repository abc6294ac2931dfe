package io.realm;

/**
 * Declares Realm's accessor pairs for a Project record: name, uuid, id, deletion and archive
 * flags, an update timestamp, a Company link, and a project manager name stored as a plain string.
 */
public interface com_weldevel_core_model_ProjectRealmProxyInterface {
    /**
     * project_manager_fullname is a plain String rather than a link to another object.
     */
    public String realmGet$project_manager_fullname();
    public void realmSet$project_manager_fullname(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public com.weldevel.core.model.Company realmGet$company();
    public void realmSet$company(com.weldevel.core.model.Company value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
}
