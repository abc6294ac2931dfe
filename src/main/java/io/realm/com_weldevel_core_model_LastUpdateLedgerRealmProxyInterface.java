/*
 * Declares the accessor pairs for a ledger entry that pairs an entity name and a Worker with the
 * last timestamp recorded for them; it has no id, uuid or deletion flags.
 */
package io.realm;

import com.weldevel.core.model.Worker;

public interface com_weldevel_core_model_LastUpdateLedgerRealmProxyInterface {
    public String realmGet$entity_name();
    public void realmSet$entity_name(String value);
    public Worker realmGet$worker();
    public void realmSet$worker(Worker value);
    public int realmGet$last_timestamp();
    public void realmSet$last_timestamp(int value);
}
