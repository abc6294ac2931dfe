/*
 * Callback for editing a listable entity or firing a numbered action on it.
 */
package com.weldevel.workfields.classes;

import com.weldevel.core.model.WeldevelListableEntity;

public interface WeldevelEntityActionListener {
    public void onEntityEdit(WeldevelListableEntity entity);
    public void onEntityAction(WeldevelListableEntity entity, int action);
}
