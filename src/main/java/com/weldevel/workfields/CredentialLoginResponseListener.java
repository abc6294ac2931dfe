package com.weldevel.workfields;

import com.android.volley.Response;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.WorkerFactoryCredentials;

import io.realm.Realm;

import org.json.JSONObject;

/**
 * Stores the credentials returned by a credential login, then logs in the worker they point to and
 * passes the caller's action on.
 */
class CredentialLoginResponseListener
implements Response.Listener<JSONObject> {
    final WeldevelBaseActivity activity;
    final Realm realm;
    final WeldevelBaseActivity.WeldevelAction weldevelActionCallback;

    CredentialLoginResponseListener(WeldevelBaseActivity activity, Realm realm, WeldevelBaseActivity.WeldevelAction weldevelAction) {
        this.activity = activity;
        this.realm = realm;
        this.weldevelActionCallback = weldevelAction;
    }

    public void onResponse(JSONObject response) {
        LogHelper.d("WeldevelBaseActivity", response.toString());
        // createOrUpdateObjectFromJson must run inside a write transaction; an object with the
        // same primary key is updated rather than duplicated.
        this.realm.beginTransaction();
        WorkerFactoryCredentials workerFactoryCredentials = this.realm.createOrUpdateObjectFromJson(WorkerFactoryCredentials.class, response);
        this.realm.commitTransaction();
        // The worker is read from the committed credentials, and logWorkerIn gets the callback to
        // report the outcome.
        this.activity.logWorkerIn(workerFactoryCredentials.realmGet$worker(), this.weldevelActionCallback);
    }
}
