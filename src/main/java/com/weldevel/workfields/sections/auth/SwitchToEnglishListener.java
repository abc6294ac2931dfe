/*
 * Click listener that switches the app language to English by calling setAppLocale with "en" on
 * its LoginActivity.
 */
package com.weldevel.workfields.sections.auth;

import android.view.View;

class SwitchToEnglishListener implements View.OnClickListener {

    final LoginActivity activity;

    SwitchToEnglishListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setAppLocale("en");
    }
}
