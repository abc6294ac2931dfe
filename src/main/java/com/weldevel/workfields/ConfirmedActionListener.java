package com.weldevel.workfields;

import android.content.DialogInterface;

/**
 * Runs the given action's success callback when its dialog button is pressed. The dialog and which
 * button was pressed are ignored.
 */
class ConfirmedActionListener
implements DialogInterface.OnClickListener {
    final WeldevelBaseActivity activity;
    final WeldevelBaseActivity.WeldevelAction callback;

    ConfirmedActionListener(WeldevelBaseActivity activity, WeldevelBaseActivity.WeldevelAction weldevelAction) {
        this.activity = activity;
        this.callback = weldevelAction;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.callback.success();
    }
}
