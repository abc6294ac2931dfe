package com.weldevel.workfields;

/**
 * Action that moves to LoadingActivity on success. Failure does nothing, so the current page
 * stays.
 */
class ForwardToLoadingAction
implements WeldevelBaseActivity.WeldevelAction {
    final WeldevelBaseActivity activity;

    ForwardToLoadingAction(WeldevelBaseActivity activity) {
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
