package com.weldevel.workfields;

import android.content.DialogInterface;

import com.weldevel.core.helper.LogHelper;

/**
 * Dialog click listener that only logs the click under the WeldevelBaseActivity tag; which is a
 * button constant or an item index, depending on the dialog.
 */
class LoggingDialogClickListener
implements DialogInterface.OnClickListener {
    final WeldevelBaseActivity activity;

    LoggingDialogClickListener(WeldevelBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        LogHelper.d("WeldevelBaseActivity", "dialog which = " + which);
    }
}
