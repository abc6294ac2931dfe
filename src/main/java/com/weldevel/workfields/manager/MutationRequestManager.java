/*
 * Records a JSON diff as a MutationRequest row in Realm and posts it to the sync endpoint through
 * the shared Volley queue. createAndBroadcastMutationRequest writes the row in one transaction and
 * then passes it to broadcastMutationRequest. That method serializes a detached copy with Gson
 * through getJsonString, builds a POST URL from the worker's apikey and the build version code,
 * and queues the request. A successful reply is handed to SyncManager.handleSyncResponse. The
 * class is a lazily created singleton, and the realm field set through getInstance(Realm) is read
 * only by getRealmOld.
 */
package com.weldevel.workfields.manager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.BuildConfig;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MutationRequestManager {

    public static String TAG = "MutationRequestManager";

    private Realm realm;

    /**
     * Opens a new instance on every call, so each caller owns what it gets and must close it, as
     * the methods below do.
     */
    public Realm getRealm() {
       return RealmForWeldevel.getRealmNewInstance();
    }

    /**
     * Falls back to the app-wide Realm from WeldevelApp when no realm has been set.
     */
    public Realm getRealmOld() {
        if (realm != null) {
            return realm;
        }
        return WeldevelApp.getRealm();
    }

    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    private static MutationRequestManager instance = null;

    /**
     * All callers share the one instance, so the realm given here replaces any realm set earlier
     * by another caller.
     */
    public static MutationRequestManager getInstance(Realm realm) {
        MutationRequestManager manager = getInstance();
        manager.setRealm(realm);
        return manager;
    }

    private MutationRequestManager() {
    }

    /**
     * Created on the first call and reused by every later call.
     */
    public static MutationRequestManager getInstance() {
        if (instance == null) {
            instance = new MutationRequestManager();
        }
        return instance;
    }

    public void createAndBroadcastMutationRequest(JsonDiff jsonDiff, Worker worker) {

        String diffContent = jsonDiff.getDiff();

        // A null diff means nothing changed, so no row is stored and nothing is sent.
        if (diffContent == null) {
           return ;
        }

        Realm realm = getRealm();

        realm.beginTransaction();
        // The primary key is a random UUID, so each call creates a new row rather than updating an
        // existing one.
        MutationRequest mr = realm.createObject(MutationRequest.class, UUID.randomUUID().toString());
        mr.setRequest_content(diffContent);
        mr.setCreated_at_timestamp(0);

        mr.realmSet$is_mobile_originated(true);
        mr.setTarget_entity_name(jsonDiff.getEntityName());
        mr.setTarget_entity_uuid(jsonDiff.getEntityUuid());
        // Overwrites the zero set above with the current time, which later orders pending requests
        // in PeriodicTaskManager.
        mr.setCreated_at_timestamp(TimeUtils.getCurrentTimestamp());
        mr.setDevice_uuid(DeviceAndSystemManager.getInstance().getDeviceUUID());

        // Without a worker the row is still stored, but broadcastMutationRequest returns before
        // sending because the URL needs the worker's apikey.
        if (worker != null) {
            mr.setWorker(worker);
            mr.setCompany(worker.getCompany());
        }

        realm.commitTransaction();

        // Runs after the commit and before close, because mr is a managed object of this realm and
        // cannot be read once the realm is closed.
        broadcastMutationRequest(mr);
        realm.close();
    }

    public void broadcastMutationRequest(MutationRequest mr) {

        String json = getJsonString(mr);

        if (mr.getWorker() == null) {
           return ;
        }

        Worker worker = mr.getWorker();

        final String workerUuid = worker.getUuid();

        final String url = "https://sync.example/api/flatapi/mutationrequest?apikey=" +
                worker.getApikey();
        // The resulting URL has the form ...mutationrequest?apikey=<key>&version=<VERSION_CODE>.
        final String urlWithVersion = url + "&version=" + BuildConfig.VERSION_CODE;

        // the api key is masked so it does not end up in the log
        LogHelper.d(TAG, "url=" + urlWithVersion.replace("apikey=" + worker.getApikey(), "apikey=***"));

        Realm realm = getRealm();
        RequestQueue queue = WeldevelApp.getRequestQueue();

        JSONObject jsonObject = null;

        try {

            // If the Gson output cannot be parsed, jsonObject stays null and no request is queued.
            jsonObject = new JSONObject(json);

        } catch (JSONException e) {
        }

        if (jsonObject != null) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST, urlWithVersion, jsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            LogHelper.d(TAG, response.toString());

                            // The worker UUID was captured before queuing, because the callback
                            // runs later, after this method has returned.
                            SyncManager.getInstance().handleSyncResponse(response, workerUuid, false);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            error.printStackTrace();
                            // Failures are only printed and logged, and the stored row is left as
                            // it is.
                            LogHelper.d(TAG, error.toString());
                        }
                    }) {

                /**
                 * Passing some request headers
                 * */
                @Override
                public Map getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Accept", "*/*");
                    return headers;
                }
            };

            // Adding request to request queue
            queue.add(jsonObjectRequest);
        }
        realm.close();
    }

    /**
     * copyFromRealm gives a detached copy, so Gson reads plain field values instead of a managed
     * proxy, and the copy stays usable after the realm is closed.
     */
    public String getJsonString(RealmObject ro) {
        Gson gson = new GsonBuilder().create();
        Realm realm = getRealm();
        String json = gson.toJson(realm.copyFromRealm(ro));
        realm.close();
        return json;
    }
}
