package com.weldevel.workfields.event;

import com.weldevel.core.model.Workdone;

/**
 * Event to notify that the Start Workdone dialog needs to be shown,
 * with a workdone as argument.
 */
public class OpenStartDialogEvent {

    private Workdone workdone;
    public OpenStartDialogEvent(Workdone wd) {
        this.setWorkdone(wd);
    }

    public Workdone getWorkdone() {
        return workdone;
    }

    public void setWorkdone(Workdone workdone) {
        this.workdone = workdone;
    }

}
