package com.weldevel.workfields;

import com.weldevel.core.helper.LogHelper;

/**
 * Action that only writes a debug log line for success or failure, for callers that need a
 * WeldevelAction but no follow-up.
 */
class LoggingPinLoginAction
implements WeldevelBaseActivity.WeldevelAction {
    final WeldevelBaseActivity activity;

    LoggingPinLoginAction(WeldevelBaseActivity activity) {
        this.activity = activity;
    }

    public void success() {
        LogHelper.d("WeldevelBaseActivity", "weldevelAction success called ...");
    }

    public void failure() {
        LogHelper.d("WeldevelBaseActivity", "weldevelAction failure called ...");
    }
}
