/*
 * Persists one work object as a Realm record: a named place with coordinates, category, address,
 * optional agricultural field details and links to crop, customer and company. It also holds
 * deletion, archive and update markers. Each realmGet$ and realmSet$ pair reads or writes one
 * field for the Realm proxy interface, and the constructor sets its defaults through them. Through
 * WeldevelListableEntity it gives lists an id, a uuid and a display name, where agricultural
 * fields get a composed label. It also carries a per-instance ListableEntityData that is never
 * stored.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_WorkobjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import lombok.Getter;
import lombok.Setter;

/**
 * Model of a work object.
 */
@Getter
@Setter
public class Workobject extends RealmObject implements WeldevelListableEntity, com_weldevel_core_model_WorkobjectRealmProxyInterface
{
    /**
     * Realm primary key, so each stored record needs a distinct uuid; the constructor leaves it
     * null, so callers assign it.
     */
    @PrimaryKey
    public String uuid;

    /**
     * Indexed numeric id, set to 0 by the constructor and returned by getId for the
     * listable-entity contract.
     */
    @Index
    public int id;
    public String name;
    public double pos_lat;
    public double pos_lng;
    public WorkobjectCategory workobject_category;
    public String geostring;
    public String location_address;

    // Fields used for agrifield.
    @Index
    public boolean is_agrifield;
    /**
     * These values apply when is_agrifield is true; getAgrifieldDisplayName uses field_number and
     * field_size, and leaves either out when it is missing.
     */
    public String field_number;
    /**
     * Boxed Double so a size can be absent; getAgrifieldDisplayName treats null, zero and negative
     * sizes alike and omits them from the label.
     */
    public Double field_size;
    public String crop_name;
    public String massive_number;

    public Crop crop;
    public Customer customer;
    public Company company;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    @Index
    public int updated_at_timestamp;

    @Ignore
    private ListableEntityData listableEntityData;

    /**
     * When the instance is a Realm proxy, its object context is injected first. The defaults then
     * go through the realmSet$ methods rather than the fields, so any subclass override of those
     * setters also receives them. Only id, the update timestamp and the three flags get explicit
     * values; strings and references stay null.
     */
    public Workobject()
    {
        if(this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        realmSet$is_agrifield(false);

        listableEntityData = null;
    }

    @Override
    public int getId()
    {
        return realmGet$id();
    }

    @Override
    public String getDisplayName()
    {
        // Agricultural fields get the composed label; every other work object shows its bare name.
        if(realmGet$is_agrifield())
        {
            return getAgrifieldDisplayName();
        }
        else
        {
            return realmGet$name();
        }
    }

    public String getAgrifieldDisplayName()
    {
        // Builds number, then name, then size. With field_number "12", name "North" and field_size
        // 3.5 the result is "12 North, 3.5 ha"; with field_number null and field_size 0 it is just
        // "North".
        String name = "";
        if(realmGet$field_number() != null) name += realmGet$field_number() + " ";
        name += realmGet$name();
        if(realmGet$field_size() != null && realmGet$field_size() > 0) name += ", " + realmGet$field_size() + " ha";

        return name;
    }

    @Override
    public String toString()
    {
        // Returns the raw name even for agricultural fields, unlike getDisplayName.
        return realmGet$name();
    }

    @Override
    public String getUuid()
    {
        return realmGet$uuid();
    }

    @Override
    public void setListableEntityData(ListableEntityData listableEntityData)
    {
        this.listableEntityData = listableEntityData;
    }

    @Override
    public ListableEntityData getListableEntityData()
    {
        // Creates the holder lazily, so callers always get a non-null object; after
        // setListableEntityData(null) the next call creates a fresh, empty one.
        if(listableEntityData == null) listableEntityData = new ListableEntityData();
        return listableEntityData;
    }

    @Override
    public boolean isSelected()
    {
        // No selection flag exists on this type, so a work object never reports itself as
        // selected.
        return false;
    }

    /**
     * The realmGet$ and realmSet$ methods from here on read and write the plain fields directly,
     * with no checks or conversions.
     */
    @Override
    public Company realmGet$company()
    {
        return company;
    }

    @Override
    public Crop realmGet$crop()
    {
        return crop;
    }

    @Override
    public String realmGet$crop_name()
    {
        return crop_name;
    }

    @Override
    public Customer realmGet$customer()
    {
        return customer;
    }

    @Override
    public String realmGet$field_number()
    {
        return field_number;
    }

    @Override
    public Double realmGet$field_size()
    {
        return field_size;
    }

    @Override
    public String realmGet$geostring()
    {
        return geostring;
    }

    @Override
    public int realmGet$id()
    {
        return id;
    }

    @Override
    public boolean realmGet$is_agrifield()
    {
        return is_agrifield;
    }

    @Override
    public boolean realmGet$is_archived()
    {
        return is_archived;
    }

    @Override
    public boolean realmGet$is_deleted()
    {
        return is_deleted;
    }

    @Override
    public String realmGet$location_address()
    {
        return location_address;
    }

    @Override
    public String realmGet$massive_number()
    {
        return massive_number;
    }

    @Override
    public String realmGet$name()
    {
        return name;
    }

    @Override
    public double realmGet$pos_lat()
    {
        return pos_lat;
    }

    @Override
    public double realmGet$pos_lng()
    {
        return pos_lng;
    }

    @Override
    public int realmGet$updated_at_timestamp()
    {
        return updated_at_timestamp;
    }

    @Override
    public String realmGet$uuid()
    {
        return uuid;
    }

    @Override
    public WorkobjectCategory realmGet$workobject_category()
    {
        return workobject_category;
    }

    @Override
    public void realmSet$company(Company company)
    {
        this.company = company;
    }

    @Override
    public void realmSet$crop(Crop crop)
    {
        this.crop = crop;
    }

    @Override
    public void realmSet$crop_name(String crop_name)
    {
        this.crop_name = crop_name;
    }

    @Override
    public void realmSet$customer(Customer customer)
    {
        this.customer = customer;
    }

    @Override
    public void realmSet$field_number(String field_number)
    {
        this.field_number = field_number;
    }

    @Override
    public void realmSet$field_size(Double field_size)
    {
        this.field_size = field_size;
    }

    @Override
    public void realmSet$geostring(String geostring)
    {
        this.geostring = geostring;
    }

    @Override
    public void realmSet$id(int id)
    {
        this.id = id;
    }

    @Override
    public void realmSet$is_agrifield(boolean is_agrifield)
    {
        this.is_agrifield = is_agrifield;
    }

    @Override
    public void realmSet$is_archived(boolean is_archived)
    {
        this.is_archived = is_archived;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted)
    {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$location_address(String location_address)
    {
        this.location_address = location_address;
    }

    @Override
    public void realmSet$massive_number(String massive_number)
    {
        this.massive_number = massive_number;
    }

    @Override
    public void realmSet$name(String name)
    {
        this.name = name;
    }

    @Override
    public void realmSet$pos_lat(double pos_lat)
    {
        this.pos_lat = pos_lat;
    }

    @Override
    public void realmSet$pos_lng(double pos_lng)
    {
        this.pos_lng = pos_lng;
    }

    @Override
    public void realmSet$updated_at_timestamp(int updated_at_timestamp)
    {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    @Override
    public void realmSet$uuid(String uuid)
    {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$workobject_category(WorkobjectCategory workobject_category)
    {
        this.workobject_category = workobject_category;
    }
}
