/*
 * Persists a work type as a Realm record with a uuid primary key, an indexed id, a name, an owning
 * company, and deletion, archive and update markers. Through WeldevelListableEntity it shows its
 * name as display text in lists. Alongside the stored fields it carries @Ignore values that exist
 * only on the Java instance: last-use time, use count, a selection flag, a distance and
 * ListableEntityData. Those are handled by plain methods, while the stored fields go through the
 * realmGet$ and realmSet$ pairs.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_WorktypeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import lombok.Getter;
import lombok.Setter;

/**
 * Model of a worktype.
 */
@Getter
@Setter
public class Worktype extends RealmObject implements WeldevelListableEntity, com_weldevel_core_model_WorktypeRealmProxyInterface
{
    @PrimaryKey
    public String uuid;

    @Index
    public int id;
    public String name;
    public Company company;

    /**
     * Not persisted by Realm; like times_used, it is reset to 0 by every new instance and changed
     * only through its plain setter.
     */
    @Ignore
    public int last_used_timestamp;

    @Ignore
    public int times_used;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    @Index
    public int updated_at_timestamp;

    /**
     * Not persisted; isSelected returns it, so unlike Workobject a work type can report itself as
     * selected.
     */
    @Ignore
    public boolean is_selected;

    /**
     * Not persisted; the constructor starts it at -1 rather than 0, so an unset distance differs
     * from a distance of zero.
     */
    @Ignore
    public double distance;

    @Ignore
    private ListableEntityData listableEntityData;

    /**
     * Stored defaults go through the realmSet$ methods after context injection for a proxy. The
     * ignored fields are assigned directly, since no realmSet$ methods exist for them here.
     */
    public Worktype()
    {
        if(this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);

        last_used_timestamp = 0;
        times_used = 0;
        is_selected = false;
        distance = -1;

        listableEntityData = null;
    }

    @Override
    public int getId()
    {
        return realmGet$id();
    }

    @Override
    public String toString()
    {
        return realmGet$name();
    }

    @Override
    public String getDisplayName()
    {
        return realmGet$name();
    }

    public int getLastUsedTimestamp()
    {
        return last_used_timestamp;
    }

    public int getTimesUsed()
    {
        return times_used;
    }

    @Override
    public boolean isSelected()
    {
        return is_selected;
    }

    @Override
    public String getUuid()
    {
        return realmGet$uuid();
    }

    public double getDistance()
    {
        return distance;
    }

    public void setLastUsedTimestamp(int last_used_timestamp)
    {
        this.last_used_timestamp = last_used_timestamp;
    }

    public void setTimesUsed(int times_used)
    {
        this.times_used = times_used;
    }

    public void setDistance(double distance)
    {
        this.distance = distance;
    }

    @Override
    public void setListableEntityData(ListableEntityData listableEntityData)
    {
        this.listableEntityData = listableEntityData;
    }

    @Override
    public ListableEntityData getListableEntityData()
    {
        // Created on first use, so the result is never null, even after
        // setListableEntityData(null).
        if(listableEntityData == null) listableEntityData = new ListableEntityData();
        return listableEntityData;
    }

    @Override
    public Company realmGet$company()
    {
        return company;
    }

    @Override
    public int realmGet$id()
    {
        return id;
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
    public String realmGet$name()
    {
        return name;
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
    public void realmSet$company(Company company)
    {
        this.company = company;
    }

    @Override
    public void realmSet$id(int id)
    {
        this.id = id;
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
    public void realmSet$name(String name)
    {
        this.name = name;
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
}
