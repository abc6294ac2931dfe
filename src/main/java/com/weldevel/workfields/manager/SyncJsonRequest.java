/*
 * Volley request that sends an optional JSON body and hands the parsed JSON object response to the
 * given listener, keeping the SyncManager it was created for in a field. Its only change to the
 * base request is the header map.
 */
package com.weldevel.workfields.manager;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class SyncJsonRequest extends JsonObjectRequest  {

    final SyncManager syncManager;

    SyncJsonRequest(SyncManager syncManager, int method, String url, JSONObject jsonRequest,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.syncManager = syncManager;


    }


    @Override
    public Map getHeaders() throws AuthFailureError {
        HashMap headers = new HashMap<String, String>();
        headers.put("Accept","*/*");
        return headers;
    }
}
