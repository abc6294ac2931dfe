package io.realm;

/**
 * Declares Realm's accessor pairs for a SilageTransport record: several weight figures, a cargo
 * count and a transport time, links to a source and a destination Workobject, a Workdone, a
 * Company and a Worker, and the common identity, state and draft fields.
 */
public interface com_weldevel_core_model_SilageTransportRealmProxyInterface {
    /**
     * The four weight fields are boxed Double and cargo_count is a boxed Integer, so each may be
     * null, and unboxing a null one into arithmetic throws NullPointerException.
     */
    public Double realmGet$weight_amount();
    public void realmSet$weight_amount(Double value);
    public Double realmGet$weight_amount_full();
    public void realmSet$weight_amount_full(Double value);
    public Integer realmGet$cargo_count();
    public void realmSet$cargo_count(Integer value);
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
    public int realmGet$transport_time_timestamp();
    public void realmSet$transport_time_timestamp(int value);
    public Double realmGet$weight_amount_empty();
    public void realmSet$weight_amount_empty(Double value);
    public Double realmGet$weight_amount_per_load();
    public void realmSet$weight_amount_per_load(Double value);
    /**
     * from_agrifield and to_silage_storage share the Workobject type, so the type alone does not
     * stop a caller from swapping them or pointing both at the same object.
     */
    public com.weldevel.core.model.Workobject realmGet$from_agrifield();
    public void realmSet$from_agrifield(com.weldevel.core.model.Workobject value);
    public com.weldevel.core.model.Workobject realmGet$to_silage_storage();
    public void realmSet$to_silage_storage(com.weldevel.core.model.Workobject value);
    public com.weldevel.core.model.Workdone realmGet$workdone();
    public void realmSet$workdone(com.weldevel.core.model.Workdone value);
    public boolean realmGet$is_draft();
    public void realmSet$is_draft(boolean value);
    public com.weldevel.core.model.Company realmGet$company();
    public void realmSet$company(com.weldevel.core.model.Company value);
    public com.weldevel.core.model.Worker realmGet$worker();
    public void realmSet$worker(com.weldevel.core.model.Worker value);
}
