/*
 * Stores an attribute type, runs the overridable init hook from its constructor, and by default
 * reports every entry as selected.
 */
package com.weldevel.workfields.classes.listbuilder;

public class SelectionDataProvider {

    private int entityAttribteType = 0;

    public SelectionDataProvider(int entityAttribteType) {
        setEntityAttribteType(entityAttribteType);
        // init runs before any subclass field initializers, so overrides cannot rely on those
        // initializers.
        init();
    }

    public int getEntityAttribteType() {
        return entityAttribteType;
    }

    public void setEntityAttribteType(int entityAttribteType) {
        this.entityAttribteType = entityAttribteType;
    }

    protected void init() {
    }

    public boolean isSelected(String entity_uuid) {
        return true;
    }

}
