package io.realm;

/**
 * Declares Realm's accessor pairs for a StarredEntity record, which points at a target through its
 * target_entity_name and target_entity_uuid strings and links to a Worker, plus the common
 * identity and state fields.
 */
public interface com_weldevel_core_model_StarredEntityRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$target_entity_uuid();
    public void realmSet$target_entity_uuid(String value);
    public String realmGet$target_entity_name();
    public void realmSet$target_entity_name(String value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public com.weldevel.core.model.Worker realmGet$worker();
    public void realmSet$worker(com.weldevel.core.model.Worker value);
}
