package com.weldevel.workfields;

import com.weldevel.core.helper.LogHelper;

class WeldevelBaseActivityClosure23
implements WeldevelBaseActivity.WeldevelAction {
    final WeldevelBaseActivity activity;

    WeldevelBaseActivityClosure23(WeldevelBaseActivity activity) {
        this.activity = activity;
    }

    public void success() {
        LogHelper.d("WeldevelBaseActivity", "weldevelAction success called ...");
    }

    public void failure() {
        LogHelper.d("WeldevelBaseActivity", "weldevelAction failure called ...");
    }
}
