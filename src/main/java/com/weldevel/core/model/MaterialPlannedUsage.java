/*
 * Realm-persisted planned use of a Material within a Planitem, which is held both as a link and as
 * planitem_uuid. Amount and ratio per hectare are nullable Double, so unset values stay null
 * rather than zero. The constructor sets only the id, the timestamp and the two flags.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MaterialPlannedUsage extends RealmObject {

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

    public Material material;

    public Planitem planitem;
    public String planitem_uuid;

    public String name;

    public Double amount;
    public Double ratio_per_hectare;

    public Company company;

    public MaterialPlannedUsage() {
        id = 0;
        updated_at_timestamp = 0;
        is_deleted = false;
        is_archived = false;
    }

    public Double realmGet$amount() {
        return amount;
    }

    public Material realmGet$material() {
        return material;
    }

    public Double realmGet$ratio_per_hectare() {
        return ratio_per_hectare;
    }
}
