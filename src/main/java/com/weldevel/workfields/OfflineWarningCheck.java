package com.weldevel.workfields;

import android.view.Menu;

import com.weldevel.core.helper.TimeUtils;
import com.weldevel.workfields.manager.DeviceAndSystemManager;

/**
 * Shows the offline warning menu group when the last sync is more than 1200 timestamp units before
 * now, and hides it otherwise.
 */
class OfflineWarningCheck
implements Runnable {
    final WeldevelBaseActivity activity;
    final Menu menu;

    OfflineWarningCheck(WeldevelBaseActivity activity, Menu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public void run() {
        // With now at 10000, a last sync at 8799 shows the warning, but 8800 does not, because the
        // test is strict.
        if (DeviceAndSystemManager.getInstance().getLastSyncTimestamp() < TimeUtils.getCurrentTimestamp() - 1200L) {
            this.menu.setGroupVisible(R.id.group_offline_warning, true);
        } else {
            this.menu.setGroupVisible(R.id.group_offline_warning, false);
        }
    }
}
