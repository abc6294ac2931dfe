/*
 * Realm-persisted increment recorded against a MaterialUsage. It holds the added amount, a
 * cumulative amount, the creating device's uuid and timestamp, a duration and a manual-entry flag.
 * The realmSet$ methods assign fields directly, so callers must fill each one, and nothing here
 * derives cumulative_amount from amount.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MaterialUsageAdding extends RealmObject {

    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    @Index
    public int updated_at_timestamp;

    public MaterialUsage material_usage;

    public Double amount;
    /**
     * Nullable Double like amount; no code in this class keeps it equal to a running sum of
     * amounts.
     */
    public Double cumulative_amount;

    /**
     * Indexed int timestamp that stays 0 until a caller sets it.
     */
    @Index
    public int device_created_at_timestamp;

    public boolean is_manual_entry;

    public String device_uuid;

    public int duration;

    public MaterialUsageAdding() {
        id = 0;
        updated_at_timestamp = 0;
        is_deleted = false;
        is_archived = false;

        // These defaults mean an unfilled record reads as a non-manual entry with zero duration
        // and a zero device timestamp.
        device_created_at_timestamp = 0;
        is_manual_entry = false;
        duration = 0;
    }

    public int realmGet$device_created_at_timestamp() {
        return device_created_at_timestamp;
    }

    public void realmSet$amount(Double amount) {
        this.amount = amount;
    }

    public void realmSet$cumulative_amount(Double cumulative_amount) {
        this.cumulative_amount = cumulative_amount;
    }

    public void realmSet$device_created_at_timestamp(int device_created_at_timestamp) {
        this.device_created_at_timestamp = device_created_at_timestamp;
    }

    public void realmSet$device_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    public void realmSet$is_manual_entry(boolean is_manual_entry) {
        this.is_manual_entry = is_manual_entry;
    }

    public void realmSet$material_usage(MaterialUsage material_usage) {
        this.material_usage = material_usage;
    }
}
