package io.realm;

/**
 * Declares Realm's accessor pairs for a Notification record, which links one Message to the
 * to_worker Worker and keeps created, updated and opened timestamps alongside the common identity
 * and state fields.
 */
public interface com_weldevel_core_model_NotificationRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$created_at_timestamp();
    public void realmSet$created_at_timestamp(int value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    /**
     * All three timestamps are primitive int, so none of them can be null, and each is limited to
     * 2,147,483,647.
     */
    public int realmGet$opened_at_timestamp();
    public void realmSet$opened_at_timestamp(int value);
    public com.weldevel.core.model.Message realmGet$message();
    public void realmSet$message(com.weldevel.core.model.Message value);
    public com.weldevel.core.model.Worker realmGet$to_worker();
    public void realmSet$to_worker(com.weldevel.core.model.Worker value);
}
