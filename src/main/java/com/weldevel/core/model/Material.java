/*
 * Realm-persisted material linked to a Company, an AmountCategory and a MaterialCategory, with
 * indexed flags that mark it as a draft, a material or a product. It serves list views through
 * WeldevelListableEntity and labels itself with the amount category's short name. Usage amount,
 * ratio per hectare and last-used time are @Ignore fields that live only in memory.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.Setter;
import lombok.Getter;

@Getter
@Setter
public class Material extends RealmObject implements WeldevelListableEntity {

    @PrimaryKey
    public String uuid;

    @Index
    @Setter
    public int id;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    @Index
    public int updated_at_timestamp;

    public Company company;

    public AmountCategory amount_category;

    public MaterialCategory material_category;


    public String name;

    /**
     * Stored as an int number of seconds; the constructor sets it to 0.
     */
    public int min_seconds_between_clicks;

    @Index
    public boolean is_draft;
    @Index
    public boolean is_material;
    @Index
    public boolean is_product;

    /**
     * None of these three values is persisted by Realm, and each new instance starts them at zero.
     */
    @Ignore
    public double usage_amount;
    @Ignore
    public double usage_ratio_per_hectare;
    @Ignore
    public int last_used_timestamp;

    public Material() {
        id = 0;
        updated_at_timestamp = 0;
        is_deleted = false;
        is_archived = false;

        min_seconds_between_clicks = 0;
        is_draft = false;
        // A new instance counts as a material, not a product and not a draft, until a caller
        // changes the flags.
        is_material = true;
        is_product = false;

        usage_amount = 0.0;
        usage_ratio_per_hectare = 0.0;
        last_used_timestamp = 0;
    }

    @Ignore
    private ListableEntityData listableEntityData;

    public int getId() { return id; }

    public String getDisplayName() {
        // Adds the unit in parentheses only when both the category and its shortname are set, e.g.
        // "Seed" with shortname "kg" gives "Seed (kg)". Otherwise the label is just the name.
        if(amount_category != null && amount_category.shortname != null) {
            return name + " (" + amount_category.shortname + ")";
        } else {
            return name;
        }
    }

    public String getUuid() { return uuid; }

    /**
     * Always false: unlike MaintenanceUnit, Material keeps no selection state.
     */
    public boolean isSelected() { return false; }

    public void setListableEntityData(ListableEntityData listableEntityData){
        this.listableEntityData = listableEntityData;
    }

    /**
     * Lazily creates the non-persisted list data so callers never receive null.
     */
    public ListableEntityData getListableEntityData(){
        if (listableEntityData == null) {
            listableEntityData = new ListableEntityData();
        }
        return listableEntityData;
    }

    public AmountCategory realmGet$amount_category() {
        return amount_category;
    }

    public boolean realmGet$is_draft() {
        return is_draft;
    }

    public MaterialCategory realmGet$material_category() {
        return material_category;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$amount_category(AmountCategory amount_category) {
        this.amount_category = amount_category;
    }

    public void realmSet$company(Company company) {
        this.company = company;
    }

    public void realmSet$is_draft(boolean is_draft) {
        this.is_draft = is_draft;
    }

    public void realmSet$material_category(MaterialCategory material_category) {
        this.material_category = material_category;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
