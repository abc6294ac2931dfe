/*
 * Dialog click handler that starts a work for the stored worker and plan item through the
 * WorkdoneManager singleton, then posts a WorkdoneStartedEvent on the default EventBus.
 * Subscribers are notified only after the start call has returned.
 */
package com.weldevel.workfields;

import android.content.DialogInterface;

import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.event.WorkdoneStartedEvent;
import com.weldevel.workfields.manager.WorkdoneManager;

import org.greenrobot.eventbus.EventBus;

class StartWorkdoneConfirmedListener
implements DialogInterface.OnClickListener {
    final WeldevelBaseActivity activity;
    final Worker worker;
    final Planitem currentPlanitem;

    StartWorkdoneConfirmedListener(WeldevelBaseActivity activity, Worker worker, Planitem planitem) {
        this.activity = activity;
        this.worker = worker;
        this.currentPlanitem = planitem;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The button index `which` is not checked, so every button this listener is attached to
        // starts the work.
        WorkdoneManager.getInstance().startWorkdone(this.worker, this.currentPlanitem);
        EventBus.getDefault().post(new WorkdoneStartedEvent());
    }
}
