package io.realm;

/**
 * Declares Realm's accessor pairs for a MutationRequest record, which names a target object by its
 * target_entity_name and target_entity_uuid strings and stores the request_content text, together
 * with a worker link, a device_uuid and a Company link.
 */
public interface com_weldevel_core_model_MutationRequestRealmProxyInterface {
    public com.weldevel.core.model.Worker realmGet$worker();
    public void realmSet$worker(com.weldevel.core.model.Worker value);
    public String realmGet$request_content();
    public void realmSet$request_content(String value);
    /**
     * The target is identified by a name and uuid pair rather than a typed link, so it can refer
     * to objects of any model, and nothing here checks that the uuid exists.
     */
    public String realmGet$target_entity_name();
    public void realmSet$target_entity_name(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$target_entity_uuid();
    public void realmSet$target_entity_uuid(String value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public int realmGet$created_at_timestamp();
    public void realmSet$created_at_timestamp(int value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public boolean realmGet$is_mobile_originated();
    public void realmSet$is_mobile_originated(boolean value);
    public String realmGet$device_uuid();
    public void realmSet$device_uuid(String value);
    public com.weldevel.core.model.Company realmGet$company();
    public void realmSet$company(com.weldevel.core.model.Company value);
}
