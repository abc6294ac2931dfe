package com.weldevel.workfields.sections.auth;

import android.view.View;

class LoginActivityClosure2 implements View.OnClickListener {

    final LoginActivity activity;

    LoginActivityClosure2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loginSubmit();
    }
}
