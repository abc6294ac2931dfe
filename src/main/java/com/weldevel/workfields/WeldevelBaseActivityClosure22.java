package com.weldevel.workfields;

class WeldevelBaseActivityClosure22
implements WeldevelBaseActivity.WeldevelAction {
    final WeldevelBaseActivity activity;

    WeldevelBaseActivityClosure22(WeldevelBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success() {
        this.activity.forwardToPage(LoadingActivity.class);
    }

    @Override
    public void failure() {
    }
}
