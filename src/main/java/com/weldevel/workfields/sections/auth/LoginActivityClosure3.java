package com.weldevel.workfields.sections.auth;

import android.content.Intent;
import android.view.View;

class LoginActivityClosure3 implements View.OnClickListener {

    final LoginActivity activity;

    LoginActivityClosure3(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), RegisterActivity.class);
        activity.startActivity(intent);
    }
}
