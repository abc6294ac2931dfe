package com.weldevel.workfields.sections.auth;

import android.view.View;

class LoginActivityClosure4 implements View.OnClickListener {

    final LoginActivity activity;

    LoginActivityClosure4(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setAppLocale("en");
    }
}
