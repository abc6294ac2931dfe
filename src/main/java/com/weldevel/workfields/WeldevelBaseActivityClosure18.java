package com.weldevel.workfields;

import android.content.DialogInterface;

class WeldevelBaseActivityClosure18
implements DialogInterface.OnClickListener {
    final WeldevelBaseActivity activity;

    WeldevelBaseActivityClosure18(WeldevelBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int n) {
        dialog.cancel();
    }
}
