package com.weldevel.workfields;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;

/**
 * Handles a failed credential login request: it logs the Volley error, shows the login-failed
 * message and then calls the action's failure callback.
 */
class CredentialLoginErrorListener
implements Response.ErrorListener {
    final WeldevelBaseActivity activity;
    final WeldevelBaseActivity.WeldevelAction weldevelActionCallback;

    CredentialLoginErrorListener(WeldevelBaseActivity activity, WeldevelBaseActivity.WeldevelAction weldevelAction) {
        this.activity = activity;
        this.weldevelActionCallback = weldevelAction;
    }

    public void onErrorResponse(VolleyError error) {
        LogHelper.d("WeldevelBaseActivity", error.toString());
        Message.failure(this.activity, this.activity.getString(R.string.msg_login_failed));
        // The message is shown before the callback, so the user is told even if the callback moves
        // away from the activity.
        this.weldevelActionCallback.failure();
    }
}
