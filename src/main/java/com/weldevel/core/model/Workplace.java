/*
 * Persists a workplace as a Realm record that links a worker to a department over a span given by
 * start and stop timestamps. It also holds a uuid primary key, an indexed id, and deletion,
 * archive and update markers. Each realmGet$ and realmSet$ method reads or writes one field for
 * the Realm proxy interface without checking the value. The constructor sets its defaults through
 * those setters.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_WorkplaceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Model of a workplace.
 */
public class Workplace extends RealmObject implements com_weldevel_core_model_WorkplaceRealmProxyInterface
{
    /**
     * Realm primary key; the constructor leaves it null, so callers must assign a distinct value
     * per record.
     */
    @PrimaryKey
    public String uuid;

    @Index
    public int id;
    public Worker worker;
    public Department department;
    /**
     * The start and stop timestamps are indexed ints that both default to 0. No ordering between
     * them is enforced here, so a stop earlier than the start is stored as given.
     */
    @Index
    public int start_timestamp;
    @Index
    public int stop_timestamp;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    @Index
    public int updated_at_timestamp;

    /**
     * After injecting the Realm context for a proxy, it writes zero to the id, both span
     * timestamps and the update timestamp, and false to both flags, all via the setters. Worker
     * and department stay null.
     */
    public Workplace()
    {
        if(this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);

        realmSet$start_timestamp(0);
        realmSet$stop_timestamp(0);
    }

    @Override
    public Department realmGet$department()
    {
        return department;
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
    public int realmGet$start_timestamp()
    {
        return start_timestamp;
    }

    @Override
    public int realmGet$stop_timestamp()
    {
        return stop_timestamp;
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
    public Worker realmGet$worker()
    {
        return worker;
    }

    @Override
    public void realmSet$department(Department department)
    {
        this.department = department;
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
    public void realmSet$start_timestamp(int start_timestamp)
    {
        this.start_timestamp = start_timestamp;
    }

    @Override
    public void realmSet$stop_timestamp(int stop_timestamp)
    {
        this.stop_timestamp = stop_timestamp;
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
    public void realmSet$worker(Worker worker)
    {
        this.worker = worker;
    }
}
