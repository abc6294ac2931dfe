/*
 * Dialog click handler that passes its stored facility, task list and selected items unchanged to
 * the activity's makeAndBroadcastInspectionCase.
 */
package com.weldevel.workfields;

import android.content.DialogInterface;

import com.weldevel.core.model.Facility;

import java.util.List;

class SubmitDailyInspectionListener
implements DialogInterface.OnClickListener {
    final WeldevelBaseActivity activity;
    final Facility facility;
    final List taskList;
    final List selectedItems;

    SubmitDailyInspectionListener(WeldevelBaseActivity activity, Facility facility, List taskList, List selectedItems) {
        this.activity = activity;
        this.facility = facility;
        this.taskList = taskList;
        this.selectedItems = selectedItems;
    }

    /**
     * The button index is ignored. The lists are the same references given at construction, so the
     * activity receives whatever they hold at click time.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.activity.makeAndBroadcastInspectionCase(this.facility, this.taskList, this.selectedItems);
    }
}
