/*
 * Callback for actions on a workdone, given no target, the object or its uuid, with one of the
 * action codes below.
 */
package com.weldevel.workfields.classes;

import com.weldevel.core.model.Workdone;

public interface WorkdoneActionListener {

    public static final int ACTION_START_OVER = 1;
    public static final int ACTION_ADD_INFO = 2;
    public static final int ACTION_ADD_PHOTO = 3;
    public static final int ACTION_ADD_SIGNATURE = 4;

    /**
     * Codes 5 to 7 control pausing, 8 to 10 toggle ongoing, edit or view, and 11 and 12 show plan
     * info or add a cost. All twelve values differ, so a switch can tell them apart.
     */
    public static final int ACTION_START_PAUSE = 5;
    public static final int ACTION_STOP_PAUSE = 6;
    public static final int ACTION_TOGGLE_PAUSE = 7;

    public static final int ACTION_TOGGLE_ONGOING = 8;
    public static final int ACTION_EDIT = 9;
    public static final int ACTION_VIEW = 10;

    public static final int ACTION_SHOW_PLAN_INFO = 11;
    public static final int ACTION_ADD_COST = 12;


    public void fireWorkdoneAction(int action);

    public void fireWorkdoneAction(Workdone workdone, int action);

    public void fireWorkdoneAction(String workdoneUuid, int action);

}
