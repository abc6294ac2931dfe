package com.weldevel.workfields;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;

/**
 * On a failed password login request, logs the Volley error and shows the login-failed message.
 * Unlike the credential variant, it has no callback to report the failure to.
 */
class PasswordLoginErrorListener
implements Response.ErrorListener {
    final WeldevelBaseActivity activity;

    PasswordLoginErrorListener(WeldevelBaseActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        LogHelper.d("WeldevelBaseActivity", error.toString());
        Message.failure(this.activity, this.activity.getString(R.string.msg_login_failed));
    }
}
