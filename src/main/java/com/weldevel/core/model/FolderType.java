/*
 * Stores a named folder type in Realm with a translation key, the usual update timestamp and
 * soft-delete flags. It also carries a selection flag that Realm does not store.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class FolderType extends RealmObject {

    @PrimaryKey
    public String uuid;

    @Index
    public int id;
    public String name;
    public String translation_key;

    @Index
    public int updated_at_timestamp;
    @Index
    public boolean is_deleted;
    @Index
    public boolean is_archived;

    @Ignore
    public boolean is_selected;

    public FolderType()
    {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.is_selected = false;
    }

    /**
     * Gives the name as the text form, so the result is null when no name has been set.
     */
    @Override
    public String toString()
    {
        return this.name;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$translation_key() {
        return translation_key;
    }
}
