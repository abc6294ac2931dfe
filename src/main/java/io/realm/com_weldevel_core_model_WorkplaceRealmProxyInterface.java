/*
 * Declares the Realm proxy accessor pairs for a workplace record, which links one Worker and one
 * Department and stores start and stop timestamps as ints, next to the common identity and flag
 * fields.
 */
package io.realm;

import com.weldevel.core.model.Department;
import com.weldevel.core.model.Worker;

public interface com_weldevel_core_model_WorkplaceRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    /**
     * Worker and department are object-typed pairs.
     */
    public Worker realmGet$worker();
    public void realmSet$worker(Worker value);
    public Department realmGet$department();
    public void realmSet$department(Department value);
    /**
     * The start and stop values use int, the same type as updated_at_timestamp, and as primitives
     * they cannot be null.
     */
    public int realmGet$start_timestamp();
    public void realmSet$start_timestamp(int value);
    public int realmGet$stop_timestamp();
    public void realmSet$stop_timestamp(int value);
}
