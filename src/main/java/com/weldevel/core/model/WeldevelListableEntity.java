package com.weldevel.core.model;

/**
 * Interface for entities shown in the selectable parameter lists.
 */
public interface WeldevelListableEntity {
    int getId();
    String getDisplayName();
    String getUuid();
    boolean isSelected();
    void setListableEntityData(ListableEntityData listableEntityData);
    ListableEntityData getListableEntityData();
}
