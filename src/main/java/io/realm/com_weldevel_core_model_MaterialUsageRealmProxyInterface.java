package io.realm;

/**
 * Declares Realm's accessor pairs for a MaterialUsage record, which links a Material and a
 * Workdone within a Company and holds amount, ratio_per_hectare and hectares_declared quantities
 * along with is_incremental, is_inbound and is_derived flags.
 */
public interface com_weldevel_core_model_MaterialUsageRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    /**
     * amount, ratio_per_hectare and hectares_declared are boxed Double, so each can be null and
     * must be checked before it is unboxed into arithmetic.
     */
    public Double realmGet$amount();
    public void realmSet$amount(Double value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    /**
     * The workdone appears both as this uuid string and as the workdone link further down; the two
     * are separate accessor pairs that a caller sets independently.
     */
    public String realmGet$workdone_uuid();
    public void realmSet$workdone_uuid(String value);
    public Double realmGet$ratio_per_hectare();
    public void realmSet$ratio_per_hectare(Double value);
    public com.weldevel.core.model.Workdone realmGet$workdone();
    public void realmSet$workdone(com.weldevel.core.model.Workdone value);
    public com.weldevel.core.model.Material realmGet$material();
    public void realmSet$material(com.weldevel.core.model.Material value);
    public com.weldevel.core.model.Company realmGet$company();
    public void realmSet$company(com.weldevel.core.model.Company value);
    public Double realmGet$hectares_declared();
    public void realmSet$hectares_declared(Double value);
    public boolean realmGet$is_incremental();
    public void realmSet$is_incremental(boolean value);
    public boolean realmGet$is_inbound();
    public void realmSet$is_inbound(boolean value);
    public boolean realmGet$is_derived();
    public void realmSet$is_derived(boolean value);
}
