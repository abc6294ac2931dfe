/*
 * Click listener that switches the app language to Russian by calling setAppLocale with "ru" on
 * its LoginActivity.
 */
package com.weldevel.workfields.sections.auth;

import android.view.View;

class SwitchToRussianListener implements View.OnClickListener {

    final LoginActivity activity;

    SwitchToRussianListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setAppLocale("ru");
    }
}
