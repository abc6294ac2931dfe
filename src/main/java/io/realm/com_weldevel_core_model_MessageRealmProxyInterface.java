package io.realm;

/**
 * Declares Realm's accessor pairs for a Message record: subject and body_text strings, an int
 * urgency, the common identity and state fields, and links to the from_worker Worker and the
 * owning Company.
 */
public interface com_weldevel_core_model_MessageRealmProxyInterface {
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$body_text();
    public void realmSet$body_text(String value);
    /**
     * urgency is a plain int, and this interface enforces no range on it, so any int value can be
     * stored.
     */
    public int realmGet$urgency();
    public void realmSet$urgency(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public com.weldevel.core.model.Worker realmGet$from_worker();
    public void realmSet$from_worker(com.weldevel.core.model.Worker value);
    public com.weldevel.core.model.Company realmGet$company();
    public void realmSet$company(com.weldevel.core.model.Company value);
}
