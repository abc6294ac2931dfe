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

    SubmitDailyInspectionListener(WeldevelBaseActivity activity, Facility facility, List list, List list2) {
        this.activity = activity;
        this.facility = facility;
        this.taskList = list;
        this.selectedItems = list2;
    }

    public void onClick(DialogInterface dialog, int n) {
        this.activity.makeAndBroadcastInspectionCase(this.facility, this.taskList, this.selectedItems);
    }
}
