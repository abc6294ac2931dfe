package com.weldevel.workfields.sections.auth;

import android.view.View;

class LoginActivityClosure7 implements View.OnClickListener {

    final LoginActivity activity;

    LoginActivityClosure7(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setAppLocale("lv");
    }
}
