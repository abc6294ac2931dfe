/*
 * Click listener that opens RegisterActivity; the intent names its target through the application
 * context but is started through the activity itself.
 */
package com.weldevel.workfields.sections.auth;

import android.content.Intent;
import android.view.View;

class OpenRegisterListener implements View.OnClickListener {

    final LoginActivity activity;

    OpenRegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), RegisterActivity.class);
        activity.startActivity(intent);
    }
}
