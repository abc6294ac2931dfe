/*
 * Declares the accessor pairs through which Realm reads and writes each persisted field of the
 * MaintenanceUnit model; the text after realmGet$ or realmSet$ is the field name, and a managed
 * proxy serves each call from its stored row.
 */
package io.realm;

public interface com_weldevel_core_model_MaintenanceUnitRealmProxyInterface {
    public String realmGet$fullname();
    public void realmSet$fullname(String value);
    public String realmGet$location_address();
    public void realmSet$location_address(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    /**
     * customer and company are links, so these accessors return and take other model objects
     * rather than their uuids.
     */
    public com.weldevel.core.model.Customer realmGet$customer();
    public void realmSet$customer(com.weldevel.core.model.Customer value);
    public com.weldevel.core.model.Company realmGet$company();
    public void realmSet$company(com.weldevel.core.model.Company value);
    public String realmGet$serial_number();
    public void realmSet$serial_number(String value);
}
