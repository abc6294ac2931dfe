package io.realm;

/**
 * Declares Realm's accessor pairs for a Material record: scalar identity and state fields, links
 * to its MaterialCategory, AmountCategory and Company, three further flags and a click interval.
 */
public interface com_weldevel_core_model_MaterialRealmProxyInterface {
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
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public com.weldevel.core.model.MaterialCategory realmGet$material_category();
    public void realmSet$material_category(com.weldevel.core.model.MaterialCategory value);
    public com.weldevel.core.model.AmountCategory realmGet$amount_category();
    public void realmSet$amount_category(com.weldevel.core.model.AmountCategory value);
    public com.weldevel.core.model.Company realmGet$company();
    public void realmSet$company(com.weldevel.core.model.Company value);
    /**
     * is_material, is_draft and is_product are independent booleans with separate setters, so any
     * combination of them, including all true or all false, can be stored.
     */
    public boolean realmGet$is_material();
    public void realmSet$is_material(boolean value);
    public boolean realmGet$is_draft();
    public void realmSet$is_draft(boolean value);
    public boolean realmGet$is_product();
    public void realmSet$is_product(boolean value);
    /**
     * min_seconds_between_clicks is a primitive int, so it can never be null, and the setter's
     * type allows any int, negative values included.
     */
    public int realmGet$min_seconds_between_clicks();
    public void realmSet$min_seconds_between_clicks(int value);
}
