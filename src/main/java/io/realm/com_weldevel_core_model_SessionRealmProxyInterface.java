package io.realm;

/**
 * Declares Realm's accessor pairs for a Session, which holds only a uuid and a link to a Worker.
 */
public interface com_weldevel_core_model_SessionRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public com.weldevel.core.model.Worker realmGet$worker();
    public void realmSet$worker(com.weldevel.core.model.Worker value);
}
