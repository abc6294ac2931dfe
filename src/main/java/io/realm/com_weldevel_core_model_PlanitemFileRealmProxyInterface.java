package io.realm;

/**
 * Declares Realm's accessor pairs for a PlanitemFile record, which attaches a Fileitem and a
 * description to a planitem identified by planitem_uuid, within a Company.
 */
public interface com_weldevel_core_model_PlanitemFileRealmProxyInterface {
    /**
     * The planitem is held only as a uuid string, not as a link, so Realm does not check that a
     * matching planitem exists.
     */
    public String realmGet$planitem_uuid();
    public void realmSet$planitem_uuid(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public com.weldevel.core.model.Fileitem realmGet$fileitem();
    public void realmSet$fileitem(com.weldevel.core.model.Fileitem value);
    public com.weldevel.core.model.Company realmGet$company();
    public void realmSet$company(com.weldevel.core.model.Company value);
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
}
