/*
 * Click listener that switches the app language to Estonian by calling setAppLocale with "et" on
 * its LoginActivity.
 */
package com.weldevel.workfields.sections.auth;

import android.view.View;

class SwitchToEstonianListener implements View.OnClickListener {

    final LoginActivity activity;

    SwitchToEstonianListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setAppLocale("et");
    }
}
