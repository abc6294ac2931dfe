package io.realm;

/**
 * Declares Realm's accessor pairs for an NfcTag record, identified by its tag_id string and uuid,
 * with an int action_type, a worker link, a parameters_bundle_json string and the common deletion,
 * archive and timestamp fields.
 */
public interface com_weldevel_core_model_NfcTagRealmProxyInterface {
    public int realmGet$action_type();
    public void realmSet$action_type(int value);
    public com.weldevel.core.model.Worker realmGet$worker();
    public void realmSet$worker(com.weldevel.core.model.Worker value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$tag_id();
    public void realmSet$tag_id(String value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$created_at_timestamp();
    public void realmSet$created_at_timestamp(int value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    /**
     * To Realm, parameters_bundle_json is an ordinary String, so any text is stored unparsed.
     */
    public String realmGet$parameters_bundle_json();
    public void realmSet$parameters_bundle_json(String value);
}
