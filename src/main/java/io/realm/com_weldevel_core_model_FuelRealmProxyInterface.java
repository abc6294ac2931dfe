/*
 * Declares the accessor pairs for a fuel: int id, uuid, owning Company, name, deleted and archived
 * flags and an update time; FuelFilling links here to name the fuel used.
 */
package io.realm;

import com.weldevel.core.model.Company;

public interface com_weldevel_core_model_FuelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public Company realmGet$company();
    public void realmSet$company(Company value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
}
