package com.weldevel.workfields.sections.auth;

import android.view.View;

class LoginActivityClosure6 implements View.OnClickListener {

    final LoginActivity activity;

    LoginActivityClosure6(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setAppLocale("ru");
    }
}
