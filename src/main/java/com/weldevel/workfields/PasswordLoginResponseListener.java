package com.weldevel.workfields;

import com.android.volley.Response;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Worker;

import io.realm.Realm;

import org.json.JSONObject;

/**
 * Stores the worker returned by a password login and logs that worker in.
 */
class PasswordLoginResponseListener
implements Response.Listener<JSONObject> {
    final WeldevelBaseActivity activity;
    final Realm realm;

    PasswordLoginResponseListener(WeldevelBaseActivity activity, Realm realm) {
        this.activity = activity;
        this.realm = realm;
    }

    public void onResponse(JSONObject response) {
        LogHelper.d("WeldevelBaseActivity", response.toString());
        // createOrUpdateObjectFromJson needs an open write transaction, and a worker with the same
        // primary key is updated rather than duplicated. The committed worker goes to the
        // one-argument logWorkerIn.
        this.realm.beginTransaction();
        Worker worker = this.realm.createOrUpdateObjectFromJson(Worker.class, response);
        LogHelper.d("WeldevelBaseActivity", "worker UUID=" + worker.realmGet$uuid());
        this.realm.commitTransaction();
        this.activity.logWorkerIn(worker);
    }
}
