/*
 * Callback for a click or long click on a listable entity.
 */
package com.weldevel.workfields.classes;

import com.weldevel.core.model.WeldevelListableEntity;

public interface WeldevelEntitySelectionListener {
    void onEntityClick(WeldevelListableEntity entity);
    void onEntityLongClick(WeldevelListableEntity entity);
}
