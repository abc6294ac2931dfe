package com.weldevel.workfields;

import android.content.DialogInterface;

/**
 * Dialog button listener that closes the dialog by cancelling it, which also fires any cancel
 * listener set on the dialog.
 */
class CancelDialogListener
implements DialogInterface.OnClickListener {
    final WeldevelBaseActivity activity;

    CancelDialogListener(WeldevelBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
