/*
 * Realm-persisted record of an actual Material usage for a Workdone. The Workdone is held both as
 * a link and as workdone_uuid, and realmSet$workdone_uuid sets the uuid apart from the link.
 * Amount, declared hectares and ratio per hectare are nullable Double. The realmGet$/realmSet$
 * methods read and write the fields directly.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MaterialUsage extends RealmObject {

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

    public Workdone workdone;

    public Double amount;
    public Double hectares_declared;
    public Double ratio_per_hectare;

    public String name;

    /**
     * Indexed for queries; the constructor starts this flag and is_incremental as false.
     */
    @Index
    public boolean is_inbound;

    @Index
    public boolean is_incremental;

    /**
     * Not indexed, unlike the two flags above; it defaults to false.
     */
    public boolean is_derived;

    public Company company;

    public String workdone_uuid;

    public MaterialUsage() {
        id = 0;
        updated_at_timestamp = 0;
        is_deleted = false;
        is_archived = false;
        is_inbound = false;
        is_incremental = false;
        is_derived = false;
    }

    public Double realmGet$amount() {
        return amount;
    }

    public boolean realmGet$is_inbound() {
        return is_inbound;
    }

    public Material realmGet$material() {
        return material;
    }

    public Double realmGet$ratio_per_hectare() {
        return ratio_per_hectare;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$amount(Double amount) {
        this.amount = amount;
    }

    public void realmSet$is_inbound(boolean is_inbound) {
        this.is_inbound = is_inbound;
    }

    public void realmSet$material(Material material) {
        this.material = material;
    }

    public void realmSet$ratio_per_hectare(Double ratio_per_hectare) {
        this.ratio_per_hectare = ratio_per_hectare;
    }

    public void realmSet$workdone_uuid(String workdone_uuid) {
        this.workdone_uuid = workdone_uuid;
    }

}
