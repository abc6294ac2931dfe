/*
 * Dialog click listener that keeps a reference to its owning activity and does nothing when a
 * button is clicked.
 */
package com.weldevel.workfields;

import android.content.DialogInterface;

class WeldevelBaseActivityClosure11
implements DialogInterface.OnClickListener {
    final WeldevelBaseActivity activity;

    WeldevelBaseActivityClosure11(WeldevelBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
