/*
 * Click listener that hands every press straight to loginSubmit on the LoginActivity it was built
 * with.
 */
package com.weldevel.workfields.sections.auth;

import android.view.View;

class SubmitLoginListener implements View.OnClickListener {

    final LoginActivity activity;

    SubmitLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loginSubmit();
    }
}
