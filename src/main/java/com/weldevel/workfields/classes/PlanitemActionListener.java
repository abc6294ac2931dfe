/*
 * Callback for actions on a plan item, given either the object or its uuid, with one of the action
 * codes declared below.
 */
package com.weldevel.workfields.classes;

import com.weldevel.core.model.Planitem;

public interface PlanitemActionListener {

    public static final int ACTION_START_FROM = 1;
    public static final int ACTION_MARK_DONE = 2;
    public static final int ACTION_VIEW_FILES = 3;

    public void firePlanitemAction(Planitem planitem, int action);

    public void firePlanitemAction(String planitemUuid, int action);
}
