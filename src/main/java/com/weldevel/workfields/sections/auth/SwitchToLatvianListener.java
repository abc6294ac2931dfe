/*
 * Click listener that switches the app language to Latvian by calling setAppLocale with "lv" on
 * its LoginActivity.
 */
package com.weldevel.workfields.sections.auth;

import android.view.View;

class SwitchToLatvianListener implements View.OnClickListener {

    final LoginActivity activity;

    SwitchToLatvianListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setAppLocale("lv");
    }
}
