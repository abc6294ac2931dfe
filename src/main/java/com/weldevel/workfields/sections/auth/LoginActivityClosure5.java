package com.weldevel.workfields.sections.auth;

import android.view.View;

class LoginActivityClosure5 implements View.OnClickListener {

    final LoginActivity activity;

    LoginActivityClosure5(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setAppLocale("et");
    }
}
