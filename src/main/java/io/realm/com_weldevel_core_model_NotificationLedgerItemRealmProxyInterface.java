package io.realm;

/**
 * Declares Realm's accessor pairs for a NotificationLedgerItem: a notification_type and a
 * sent_at_timestamp recorded against a target named by entity name and uuid strings, with no id,
 * deletion or archive fields.
 */
public interface com_weldevel_core_model_NotificationLedgerItemRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$target_entity_uuid();
    public void realmSet$target_entity_uuid(String value);
    public String realmGet$target_entity_name();
    public void realmSet$target_entity_name(String value);
    public int realmGet$notification_type();
    public void realmSet$notification_type(int value);
    public int realmGet$sent_at_timestamp();
    public void realmSet$sent_at_timestamp(int value);
}
