/*
 * Callback notified when a workdone starts, stops or pauses.
 */
package com.weldevel.workfields.classes;

import com.weldevel.core.model.Workdone;

public interface WorkStateListener {

    void workStarted(Workdone workdone);
    void workStopped(Workdone workdone);
    void workPaused(Workdone workdone);
}
