/*
 * Records an entity name, an int timestamp and an optional Worker link as a Realm object with no
 * primary key. The name and the timestamp are indexed for queries. toString shows the entity name.
 * The constructor injects the proxy context and sets the timestamp to 0.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.com_weldevel_core_model_LastUpdateLedgerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LastUpdateLedger extends RealmObject implements com_weldevel_core_model_LastUpdateLedgerRealmProxyInterface {
    @Index
    public String entity_name;
    @Index
    public int last_timestamp;
    public Worker worker;

    public LastUpdateLedger() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Only the timestamp gets a default. The name and worker remain null.
        realmSet$last_timestamp(0);
    }

    /**
     * This returns null while entity_name is unset.
     */
    @Override
    public String toString() {
        return realmGet$entity_name();
    }

    @Override
    public String realmGet$entity_name() {
        return entity_name;
    }

    @Override
    public void realmSet$entity_name(String entity_name) {
        this.entity_name = entity_name;
    }

    @Override
    public int realmGet$last_timestamp() {
        return last_timestamp;
    }

    @Override
    public void realmSet$last_timestamp(int last_timestamp) {
        this.last_timestamp = last_timestamp;
    }

    @Override
    public Worker realmGet$worker() {
        return worker;
    }

    @Override
    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }
}
