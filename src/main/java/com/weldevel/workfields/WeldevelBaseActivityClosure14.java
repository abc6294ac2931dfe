/*
 * Dialog click listener that keeps a reference to its owning activity and does nothing when a
 * button is clicked.
 */
package com.weldevel.workfields;

import android.content.DialogInterface;

class WeldevelBaseActivityClosure14
implements DialogInterface.OnClickListener {
    final WeldevelBaseActivity activity;

    WeldevelBaseActivityClosure14(WeldevelBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
