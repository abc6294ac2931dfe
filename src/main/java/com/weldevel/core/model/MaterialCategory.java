/*
 * Realm-persisted material category with a string uuid key, an int id, deletion and archive flags,
 * and a name. It fulfils WeldevelListableEntity by using the name as its label, reporting itself
 * as never selected, and creating its ListableEntityData on first request.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(prefix="m_")
public class MaterialCategory extends RealmObject implements WeldevelListableEntity {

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

    public String name;

    public MaterialCategory() {
        id = 0;
        updated_at_timestamp = 0;
        is_deleted = false;
        is_archived = false;
    }

    @Ignore
    private ListableEntityData listableEntityData;

    public int getId() { return id; }

    public String getDisplayName() {
        return name;
    }

    public String getUuid() { return uuid; }

    public boolean isSelected() { return false; }

    public void setListableEntityData(ListableEntityData listableEntityData){
        this.listableEntityData = listableEntityData;
    }

    public ListableEntityData getListableEntityData(){
        if (listableEntityData == null) {
            listableEntityData = new ListableEntityData();
        }
        return listableEntityData;
    }
}
