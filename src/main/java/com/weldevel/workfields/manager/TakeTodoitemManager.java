/*
 * Sends take and reject actions for a to-do item to the server as GET requests on a Volley queue,
 * then passes a successful JSON reply to SyncManager as a sync response for the acting worker.
 * takeTodoitem and rejectTodoitem only build the query string (API key, app version code, item
 * type and item uuid) and hand it to sendRequest. A failure is reported by posting a
 * SyncStateReportEvent on the default EventBus. The queue is created lazily for each manager
 * object, using the application context.
 */
package com.weldevel.workfields.manager;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.BuildConfig;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.event.SyncStateReportEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TakeTodoitemManager {

    public static final String TAG="TakeTodoitemManager";

    protected Context context;
    private RequestQueue requestQueue;

    public RequestQueue getRequestQueue() {
        if (this.requestQueue==null) this.requestQueue = Volley.newRequestQueue(WeldevelApp.getContext());
        return this.requestQueue;
    }

    public void takeTodoitem( Context context, Worker worker, String itemType, String itemUuid )
    {

        String url = "https://api.fieldservice.example/api/flatapi/take-todoitem?apikey=" + worker.realmGet$apikey();
        url += "&version=" + BuildConfig.VERSION_CODE;
        url += "&item_type=" + itemType;
        url += "&item_uuid=" + itemUuid;

        LogHelper.d( TAG, "take-todoitem item_type=" + itemType + ", item_uuid=" + itemUuid );

        sendRequest(worker, url);

    }

    public void rejectTodoitem( Context context, Worker worker, String itemType, String itemUuid )
    {

        String url = "https://api.fieldservice.example/api/flatapi/reject-todoitem?apikey=" + worker.realmGet$apikey();
        url += "&version=" + BuildConfig.VERSION_CODE;
        url += "&item_type=" + itemType;
        url += "&item_uuid=" + itemUuid;

        LogHelper.d( TAG, "reject-todoitem item_type=" + itemType + ", item_uuid=" + itemUuid );

        sendRequest(worker, url);

    }


    /**
     * The request runs asynchronously: the method returns once it is queued, and the listeners run
     * later.
     */
    public void sendRequest( Worker worker, String url  ){
        LogHelper.d( TAG, "lifecycle, sendRequest called ");

        worker.realmGet$company();
        // The uuid is copied into a plain String now, so the response listener does not need the
        // managed Worker object when it runs later.
        final String actualWorkerUuid = worker.realmGet$uuid();
        RequestQueue queue = getRequestQueue();
        RealmForWeldevel.getRealmNewInstance();

        JsonObjectRequest customRequest = new JsonObjectRequest
                (Request.Method.GET, url, null , new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        SyncManager.getInstance().handleSyncResponse(response, actualWorkerUuid, false  );


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogHelper.d( TAG, error.toString());

                        EventBus.getDefault().post(new SyncStateReportEvent( 1, 1));
                        LogHelper.d( TAG, ".getDefault().post(new SyncStateReportEvent( 1, 1  ))");

                    }
                }
                ) {
                    @Override
                    public Map getHeaders() throws AuthFailureError {
                        HashMap headers = new HashMap<String, String>();
                        headers.put("Accept","*/*");
                        return headers;
                    }
                };
        // This is Volley's DefaultRetryPolicy with a 6000 ms timeout, one retry and backoff
        // multiplier 1. Each retry adds the current timeout times the multiplier, so the single
        // retry waits up to 12000 ms.
        customRequest.setRetryPolicy( new DefaultRetryPolicy(6000, 1, 1));
        queue.add(customRequest);
    }
}
