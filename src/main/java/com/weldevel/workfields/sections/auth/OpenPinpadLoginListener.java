/*
 * Click listener that starts PinpadLoginActivity from the LoginActivity it was built with,
 * whatever view was clicked.
 */
package com.weldevel.workfields.sections.auth;

import android.content.Intent;
import android.view.View;

class OpenPinpadLoginListener implements View.OnClickListener {

    final LoginActivity activity;

    OpenPinpadLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PinpadLoginActivity.class);
        activity.startActivity(intent);
    }
}
