package com.weldevel.workfields;

import android.content.DialogInterface;

import com.weldevel.core.helper.LogHelper;

class WeldevelBaseActivityClosure30
implements DialogInterface.OnClickListener {
    final WeldevelBaseActivity activity;

    WeldevelBaseActivityClosure30(WeldevelBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        LogHelper.d("WeldevelBaseActivity", "dialog which = " + which);
    }
}
