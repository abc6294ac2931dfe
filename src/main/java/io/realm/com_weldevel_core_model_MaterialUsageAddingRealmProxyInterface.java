package io.realm;

/**
 * Declares Realm's accessor pairs for a MaterialUsageAdding record, which links to one
 * MaterialUsage and stores an amount, a cumulative_amount, a device_uuid with
 * device_created_at_timestamp, a manual-entry flag and a duration.
 */
public interface com_weldevel_core_model_MaterialUsageAddingRealmProxyInterface {
    public com.weldevel.core.model.MaterialUsage realmGet$material_usage();
    public void realmSet$material_usage(com.weldevel.core.model.MaterialUsage value);
    /**
     * amount and cumulative_amount are boxed Double and may be null, while duration and the
     * timestamps are primitive int, whose largest value is 2,147,483,647.
     */
    public Double realmGet$amount();
    public void realmSet$amount(Double value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public Double realmGet$cumulative_amount();
    public void realmSet$cumulative_amount(Double value);
    public String realmGet$device_uuid();
    public void realmSet$device_uuid(String value);
    public int realmGet$device_created_at_timestamp();
    public void realmSet$device_created_at_timestamp(int value);
    public boolean realmGet$is_manual_entry();
    public void realmSet$is_manual_entry(boolean value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
}
