package com.weldevel.core.model;

import io.realm.RealmObject;

/**
 * When the data of a worker was last synchronized with the server.
 */
public class SyncLedger extends RealmObject {
    public Worker worker;
    public int sync_timestamp;

    public SyncLedger() {
        this.sync_timestamp = 0;
    }

    public int getSyncTimestamp() {
        return sync_timestamp;
    }
}
